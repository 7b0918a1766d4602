/*
 * Wires six views of the recharge screen into ACT_CardRecharge. bind finds each id in source with
 * ButterKnife's required lookup and casts it into the matching package-visible field. unbind sets
 * the same six fields back to null.
 */
package com.zendero.user.newui.set;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zendero.user.R;

public class ACT_CardRecharge$$ViewBinder<T extends ACT_CardRecharge> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each lookup fails with the quoted field description if the layout lacks the id, so the
        // recharge layout must contain all six.
        View view;
        view = finder.findRequiredView(source, R.id.ll_whole_content, "field 'llWholeContent'");
        target.llWholeContent = finder.castView(view, R.id.ll_whole_content, "field 'llWholeContent'");
        view = finder.findRequiredView(source, R.id.tv_card_type, "field 'tvCardType'");
        target.tvCardType = finder.castView(view, R.id.tv_card_type, "field 'tvCardType'");
        view = finder.findRequiredView(source, R.id.et_money_limit, "field 'etMoneyLimit'");
        target.etMoneyLimit = finder.castView(view, R.id.et_money_limit, "field 'etMoneyLimit'");
        view = finder.findRequiredView(source, R.id.et_remark, "field 'etRemark'");
        target.etRemark = finder.castView(view, R.id.et_remark, "field 'etRemark'");
        view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'");
        target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
        view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm'");
        target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
    }

    @Override
    public void unbind(T target) {
        // After unbind, any handler that still reads these fields sees null.
        target.llWholeContent = null;
        target.tvCardType = null;
        target.etMoneyLimit = null;
        target.etRemark = null;
        target.tvCancel = null;
        target.tvConfirm = null;
    }
}
