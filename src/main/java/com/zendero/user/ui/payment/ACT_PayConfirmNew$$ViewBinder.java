/*
 * Connects the payment confirmation screen's fifteen view fields to the views in its layout, and
 * later detaches them. bind looks up each id in source through the ButterKnife Finder, which
 * throws if a required view is missing, then casts the view to the field's type. For the pay
 * button, the balance entry and the coupon row, bind also attaches a click listener that forwards
 * to target.onClick. unbind nulls the same fields, so bind must run before the screen touches its
 * views and unbind only once it no longer needs them.
 */
package com.zendero.user.ui.payment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zendero.user.R;
import com.zhy.autolayout.AutoLinearLayout;

public class ACT_PayConfirmNew$$ViewBinder<T extends ACT_PayConfirmNew> implements ButterKnife.ViewBinder<T> {
  /**
   * The error text passed with each lookup names the field, and sometimes the click method, so a
   * missing or wrongly typed view can be traced to its declaration. Each view is looked up once,
   * cast, and stored on target.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pay_confirm_tip, "field 'tip'");
    target.tip = finder.castView(view, R.id.pay_confirm_tip, "field 'tip'");
    view = finder.findRequiredView(source, R.id.et_money_input, "field 'etMoneyInput'");
    target.etMoneyInput = finder.castView(view, R.id.et_money_input, "field 'etMoneyInput'");
    view = finder.findRequiredView(source, R.id.tv_real_pay_amount, "field 'tvRealPayAmount'");
    target.tvRealPayAmount = finder.castView(view, R.id.tv_real_pay_amount, "field 'tvRealPayAmount'");
    // Only rb_payment, tv_my_balance and ll_ticket get click handling, and all three go to the
    // same target.onClick, which tells them apart by view id. DebouncingOnClickListener drops a
    // click that arrives right after another one.
    view = finder.findRequiredView(source, R.id.rb_payment, "field 'rbPay' and method 'onClick'");
    target.rbPay = finder.castView(view, R.id.rb_payment, "field 'rbPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.sv_content, "field 'svContent'");
    target.svContent = finder.castView(view, R.id.sv_content, "field 'svContent'");
    view = finder.findRequiredView(source, R.id.tv_my_balance, "field 'TvMyBalance' and method 'onClick'");
    target.TvMyBalance = finder.castView(view, R.id.tv_my_balance, "field 'TvMyBalance'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.pla_pay_type, "field 'payTypeList'");
    target.payTypeList = finder.castView(view, R.id.pla_pay_type, "field 'payTypeList'");
    view = finder.findRequiredView(source, R.id.ll_ticket, "field 'llTicket' and method 'onClick'");
    target.llTicket = finder.castView(view, R.id.ll_ticket, "field 'llTicket'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_coupon_select, "field 'tvCouponSelect'");
    target.tvCouponSelect = finder.castView(view, R.id.tv_coupon_select, "field 'tvCouponSelect'");
    view = finder.findRequiredView(source, R.id.tv_coupon_amount, "field 'tvCouponAmount'");
    target.tvCouponAmount = finder.castView(view, R.id.tv_coupon_amount, "field 'tvCouponAmount'");
    view = finder.findRequiredView(source, R.id.tv_shop_discount, "field 'tvShopDiscount'");
    target.tvShopDiscount = finder.castView(view, R.id.tv_shop_discount, "field 'tvShopDiscount'");
    view = finder.findRequiredView(source, R.id.tv_discount, "field 'tvDiscount'");
    target.tvDiscount = finder.castView(view, R.id.tv_discount, "field 'tvDiscount'");
    view = finder.findRequiredView(source, R.id.layout_shop_discount, "field 'layoutShopDiscount'");
    target.layoutShopDiscount = finder.castView(view, R.id.layout_shop_discount, "field 'layoutShopDiscount'");
    view = finder.findRequiredView(source, R.id.layout_pay_offline, "field 'layoutPayOffline'");
    // layoutPayOffline is declared as a plain View, so it is assigned without a cast.
    target.layoutPayOffline = view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  /**
   * Clears every field set in bind, so the target no longer holds its views. Calling a view method
   * after this throws NullPointerException.
   */
  @Override public void unbind(T target) {
    target.tip = null;
    target.etMoneyInput = null;
    target.tvRealPayAmount = null;
    target.rbPay = null;
    target.svContent = null;
    target.TvMyBalance = null;
    target.payTypeList = null;
    target.llTicket = null;
    target.tvCouponSelect = null;
    target.tvCouponAmount = null;
    target.tvShopDiscount = null;
    target.tvDiscount = null;
    target.layoutShopDiscount = null;
    target.layoutPayOffline = null;
    target.recyclerView = null;
  }
}
