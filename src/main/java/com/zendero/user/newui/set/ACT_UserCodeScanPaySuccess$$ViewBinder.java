/*
 * Wires the payment-success screen's views into its fields and releases them again. bind looks up
 * each required view by id in the source; ButterKnife's findRequiredView throws if an id is
 * missing. castView then casts the view to the field's declared type. Each id here must match the
 * @Bind id on the same field in ACT_UserCodeScanPaySuccess. unbind sets the same nine fields back
 * to null so the activity no longer holds its views after teardown.
 */
package com.zendero.user.newui.set;

import android.view.View;

import butterknife.ButterKnife;

import com.zendero.user.R;

public class ACT_UserCodeScanPaySuccess$$ViewBinder<T extends ACT_UserCodeScanPaySuccess> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Ids are used exactly as they are declared in R, so renaming one in the layout means changing
    // it here and in the @Bind annotation. The quoted text only names the field in the failure
    // message.
    view = finder.findRequiredView(source, R.id.tv_accoumt, "field 'tvAccount'");
    target.tvAccount = finder.castView(view, R.id.tv_accoumt, "field 'tvAccount'");
    view = finder.findRequiredView(source, R.id.tv_window_name, "field 'tvWindowName'");
    target.tvWindowName = finder.castView(view, R.id.tv_window_name, "field 'tvWindowName'");
    view = finder.findRequiredView(source, R.id.tv_pay_type, "field 'tvPayType'");
    target.tvPayType = finder.castView(view, R.id.tv_pay_type, "field 'tvPayType'");
    view = finder.findRequiredView(source, R.id.tv_order_money, "field 'tvOrderMoney'");
    target.tvOrderMoney = finder.castView(view, R.id.tv_order_money, "field 'tvOrderMoney'");
    view = finder.findRequiredView(source, R.id.tv_pay_time, "field 'tvPayTime'");
    target.tvPayTime = finder.castView(view, R.id.tv_pay_time, "field 'tvPayTime'");
    view = finder.findRequiredView(source, R.id.tv_takeType, "field 'tvTakeType'");
    target.tvTakeType = finder.castView(view, R.id.tv_takeType, "field 'tvTakeType'");
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm'");
    target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
    view = finder.findRequiredView(source, R.id.tv_home, "field 'tvHome'");
    target.tvHome = finder.castView(view, R.id.tv_home, "field 'tvHome'");
    view = finder.findRequiredView(source, R.id.ll_order_money, "field 'llOrderMoney'");
    target.llOrderMoney = finder.castView(view, R.id.ll_order_money, "field 'llOrderMoney'");
  }

  /**
   * Clears the same fields that bind filled, so a field added to bind needs a matching null here.
   */
  @Override public void unbind(T target) {
    target.tvAccount = null;
    target.tvWindowName = null;
    target.tvPayType = null;
    target.tvOrderMoney = null;
    target.tvPayTime = null;
    target.tvTakeType = null;
    target.tvConfirm = null;
    target.tvHome = null;
    target.llOrderMoney = null;
  }
}
