/*
 * Connects a DIA_ScanPayTypeSelectView to its layout. bind finds the pay-type list, the content
 * container, the amount and payment text views and the delete icon by id, stores each in the
 * dialog's field, and fails through findRequiredView if one is absent. unbind sets all five fields
 * back to null. No click handlers are attached here, because the dialog wires its own.
 */
package com.zendero.user.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.zendero.user.R;

public class DIA_ScanPayTypeSelectView$$ViewBinder<T extends DIA_ScanPayTypeSelectView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_pay_type, "field 'lvPayType'");
    target.lvPayType = finder.castView(view, R.id.lv_pay_type, "field 'lvPayType'");
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
    target.layoutContent = view;
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'");
    target.tvAmount = finder.castView(view, R.id.tv_amount, "field 'tvAmount'");
    view = finder.findRequiredView(source, R.id.tv_payment, "field 'tvPayment'");
    target.tvPayment = finder.castView(view, R.id.tv_payment, "field 'tvPayment'");
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'ivDelete'");
    target.ivDelete = finder.castView(view, R.id.iv_delete, "field 'ivDelete'");
  }

  @Override public void unbind(T target) {
    target.lvPayType = null;
    target.layoutContent = null;
    target.tvAmount = null;
    target.tvPayment = null;
    target.ivDelete = null;
  }
}
