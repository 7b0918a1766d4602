/*
 * Wires the card-application screen's views into an ACT_ApplyCard and releases them again. bind
 * looks up each of fourteen view ids in source and stores the cast view in the matching
 * package-visible field of target. unbind sets those same fourteen fields back to null. The two
 * methods have to cover the same field set, so a view newly bound in ACT_ApplyCard needs a line in
 * both.
 */
package com.zendero.user.newui.set;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zendero.user.R;

public class ACT_ApplyCard$$ViewBinder<T extends ACT_ApplyCard> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // One view variable is reused for every lookup. Each pair of calls finds the view by id,
        // where ButterKnife's findRequiredView fails with the quoted field description if the id
        // is absent. It then casts the view to the field's declared type, so an id that names a
        // widget of another type fails at the cast.
        View view;
        view = finder.findRequiredView(source, R.id.ll_whole_content, "field 'llWholeContent'");
        target.llWholeContent = finder.castView(view, R.id.ll_whole_content, "field 'llWholeContent'");
        view = finder.findRequiredView(source, R.id.tv_card_type, "field 'tvCardType'");
        target.tvCardType = finder.castView(view, R.id.tv_card_type, "field 'tvCardType'");
        view = finder.findRequiredView(source, R.id.et_card_name, "field 'etCardName'");
        target.etCardName = finder.castView(view, R.id.et_card_name, "field 'etCardName'");
        view = finder.findRequiredView(source, R.id.et_card_user_num, "field 'etCardUserNum'");
        target.etCardUserNum = finder.castView(view, R.id.et_card_user_num, "field 'etCardUserNum'");
        view = finder.findRequiredView(source, R.id.et_money_limit, "field 'etMoneyLimit'");
        target.etMoneyLimit = finder.castView(view, R.id.et_money_limit, "field 'etMoneyLimit'");
        view = finder.findRequiredView(source, R.id.et_start_time, "field 'etStartTime'");
        target.etStartTime = finder.castView(view, R.id.et_start_time, "field 'etStartTime'");
        view = finder.findRequiredView(source, R.id.et_end_time, "field 'etEndTime'");
        target.etEndTime = finder.castView(view, R.id.et_end_time, "field 'etEndTime'");
        view = finder.findRequiredView(source, R.id.et_remark, "field 'etRemark'");
        target.etRemark = finder.castView(view, R.id.et_remark, "field 'etRemark'");
        view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'");
        target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
        view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm'");
        target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
        // These last four containers are the ones ACT_ApplyCard hides or shows by card type; each
        // lookup is independent, so their order here does not matter.
        view = finder.findRequiredView(source, R.id.ll_card_name, "field 'llCardName'");
        target.llCardName = finder.castView(view, R.id.ll_card_name, "field 'llCardName'");
        view = finder.findRequiredView(source, R.id.ll_card_user_num, "field 'llCardUserNum'");
        target.llCardUserNum = finder.castView(view, R.id.ll_card_user_num, "field 'llCardUserNum'");
        view = finder.findRequiredView(source, R.id.ll_start_time, "field 'llStartTime'");
        target.llStartTime = finder.castView(view, R.id.ll_start_time, "field 'llStartTime'");
        view = finder.findRequiredView(source, R.id.ll_end_time, "field 'llEndTime'");
        target.llEndTime = finder.castView(view, R.id.ll_end_time, "field 'llEndTime'");
    }

    @Override
    public void unbind(T target) {
        // Drops every reference the activity holds to its views; code that reads these fields
        // after unbind gets null.
        target.llWholeContent = null;
        target.tvCardType = null;
        target.etCardName = null;
        target.etCardUserNum = null;
        target.etMoneyLimit = null;
        target.etStartTime = null;
        target.etEndTime = null;
        target.etRemark = null;
        target.tvCancel = null;
        target.tvConfirm = null;
        target.llCardName = null;
        target.llCardUserNum = null;
        target.llStartTime = null;
        target.llEndTime = null;
    }
}
