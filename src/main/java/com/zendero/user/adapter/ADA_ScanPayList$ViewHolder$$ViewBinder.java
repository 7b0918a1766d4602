/*
 * Binds the six views of a pay-method row to the fields of ADA_ScanPayList.ViewHolder by id and
 * clears them on unbind. Each id must exist in the row layout, or findRequiredView fails naming
 * the field. These ids must match the @Bind annotations on that holder.
 */
package com.zendero.user.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.zendero.user.R;

public class ADA_ScanPayList$ViewHolder$$ViewBinder<T extends ADA_ScanPayList.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ll_pay_type, "field 'llPayType'");
        target.llPayType = finder.castView(view, R.id.ll_pay_type, "field 'llPayType'");
        view = finder.findRequiredView(source, R.id.tv_pay_name, "field 'tvPayName'");
        target.tvPayName = finder.castView(view, R.id.tv_pay_name, "field 'tvPayName'");
        view = finder.findRequiredView(source, R.id.tv_balance, "field 'tvBalance'");
        target.tvBalance = finder.castView(view, R.id.tv_balance, "field 'tvBalance'");
        view = finder.findRequiredView(source, R.id.iv_pay_icon, "field 'ivPayIcon'");
        target.ivPayIcon = finder.castView(view, R.id.iv_pay_icon, "field 'ivPayIcon'");
        view = finder.findRequiredView(source, R.id.rb_pay, "field 'rbPay'");
        target.rbPay = finder.castView(view, R.id.rb_pay, "field 'rbPay'");
        view = finder.findRequiredView(source, R.id.v_line, "field 'line'");
        // The divider is kept as a plain View, so no cast is needed.
        target.line = view;
    }

    /**
     * Nulls exactly the six fields that bind set.
     */
    @Override public void unbind(T target) {
        target.llPayType = null;
        target.tvPayName = null;
        target.tvBalance = null;
        target.ivPayIcon = null;
        target.rbPay = null;
        target.line = null;
    }
}
