/*
 * Binds the nine view fields of ACT_ScanPaySuccess by resource id in bind and nulls them all in
 * unbind. Every id is required, so the activity's layout must contain each one or binding fails.
 */
package com.zendero.user.newui.scan;

import android.view.View;

import butterknife.ButterKnife;

import com.zendero.user.R;

public class ACT_ScanPaySuccess$$ViewBinder<T extends ACT_ScanPaySuccess> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The id is spelled tv_accoumt while the field is tvAccount. Lookup goes by the id alone, so
    // renaming either side means changing the layout, the annotation and this binder together.
    view = finder.findRequiredView(source, R.id.tv_accoumt, "field 'tvAccount'");
    target.tvAccount = finder.castView(view, R.id.tv_accoumt, "field 'tvAccount'");
    view = finder.findRequiredView(source, R.id.tv_pay_type, "field 'tvPayType'");
    target.tvPayType = finder.castView(view, R.id.tv_pay_type, "field 'tvPayType'");
    view = finder.findRequiredView(source, R.id.tv_payment, "field 'tvPayment'");
    target.tvPayment = finder.castView(view, R.id.tv_payment, "field 'tvPayment'");
    view = finder.findRequiredView(source, R.id.tv_order_money, "field 'tvOrderMoney'");
    target.tvOrderMoney = finder.castView(view, R.id.tv_order_money, "field 'tvOrderMoney'");
    view = finder.findRequiredView(source, R.id.tv_discount_money, "field 'tvDiscountMoney'");
    target.tvDiscountMoney = finder.castView(view, R.id.tv_discount_money, "field 'tvDiscountMoney'");
    view = finder.findRequiredView(source, R.id.tv_discount, "field 'tvDiscount'");
    target.tvDiscount = finder.castView(view, R.id.tv_discount, "field 'tvDiscount'");
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm'");
    target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
    // The two row containers are bound as well, so that initViews can hide the discount row and
    // the order money row each as a whole.
    view = finder.findRequiredView(source, R.id.ll_discount_money, "field 'llDiscountMoney'");
    target.llDiscountMoney = finder.castView(view, R.id.ll_discount_money, "field 'llDiscountMoney'");
    view = finder.findRequiredView(source, R.id.ll_order_money, "field 'llOrderMoney'");
    target.llOrderMoney = finder.castView(view, R.id.ll_order_money, "field 'llOrderMoney'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field set in bind, so the activity no longer holds its views after unbinding.
    // Any field added to bind needs a matching line here.
    target.tvAccount = null;
    target.tvPayType = null;
    target.tvPayment = null;
    target.tvOrderMoney = null;
    target.tvDiscountMoney = null;
    target.tvDiscount = null;
    target.tvConfirm = null;
    target.llDiscountMoney = null;
    target.llOrderMoney = null;
  }
}
