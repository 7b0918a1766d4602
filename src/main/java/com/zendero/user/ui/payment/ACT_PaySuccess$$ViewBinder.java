/*
 * Connects the ACT_PaySuccess layout to its fields: bind looks up each view by id in the source,
 * casts it to the field's type and stores it on the target, and unbind sets each of those twelve
 * fields back to null. Only the right-hand toolbar text and the share button also get click
 * listeners. Both listeners call the target's single onClick, which tells the two views apart by
 * id.
 */
package com.zendero.user.ui.payment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zendero.user.R;

public class ACT_PaySuccess$$ViewBinder<T extends ACT_PaySuccess> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so a layout
    // without tv_right stops binding here. The found view is kept in view so the listener below is
    // attached to the same instance that was stored.
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    // DebouncingOnClickListener drops a click that follows too closely on one already handled, so
    // a quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.ivBack = finder.castView(finder.findRequiredView(source, R.id.iv_arrow_left, "field 'ivBack'"), R.id.iv_arrow_left, "field 'ivBack'");
    target.tvShopName = finder.castView(finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'"), R.id.tv_shop_name, "field 'tvShopName'");
    target.tvOrderAmount = finder.castView(finder.findRequiredView(source, R.id.tv_order_amount, "field 'tvOrderAmount'"), R.id.tv_order_amount, "field 'tvOrderAmount'");
    target.tvPayType = finder.castView(finder.findRequiredView(source, R.id.tv_pay_type, "field 'tvPayType'"), R.id.tv_pay_type, "field 'tvPayType'");
    target.tvPrivilegeAmount = finder.castView(finder.findRequiredView(source, R.id.tv_privilege_amount, "field 'tvPrivilegeAmount'"), R.id.tv_privilege_amount, "field 'tvPrivilegeAmount'");
    target.tvRealPay = finder.castView(finder.findRequiredView(source, R.id.tv_real_pay, "field 'tvRealPay'"), R.id.tv_real_pay, "field 'tvRealPay'");
    target.llContent = finder.castView(finder.findRequiredView(source, R.id.ll_content, "field 'llContent'"), R.id.ll_content, "field 'llContent'");
    view = finder.findRequiredView(source, R.id.rb_share, "field 'rbShare' and method 'onClick'");
    target.rbShare = finder.castView(view, R.id.rb_share, "field 'rbShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Stored as a plain View with no cast, matching the field's declared type; the activity only
    // changes its visibility.
    target.layoutOrderDiscount = finder.findRequiredView(source, R.id.layout_order_discount, "field 'layoutOrderDiscount'");
    target.tvOrderDiscount = finder.castView(finder.findRequiredView(source, R.id.tv_order_discount, "field 'tvOrderDiscount'"), R.id.tv_order_discount, "field 'tvOrderDiscount'");
    target.tvHint = finder.castView(finder.findRequiredView(source, R.id.tv_hint, "field 'tvHint'"), R.id.tv_hint, "field 'tvHint'");
  }

  /**
   * Clears the same twelve fields that bind filled, so the target no longer refers to the views,
   * and any later access to them sees null.
   */
  @Override public void unbind(T target) {
    target.tvRight = null;
    target.ivBack = null;
    target.tvShopName = null;
    target.tvOrderAmount = null;
    target.tvPayType = null;
    target.tvPrivilegeAmount = null;
    target.tvRealPay = null;
    target.llContent = null;
    target.rbShare = null;
    target.layoutOrderDiscount = null;
    target.tvOrderDiscount = null;
    target.tvHint = null;
  }
}
