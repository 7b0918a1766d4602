/*
 * Binds the eight view fields of ACT_UserCodeScanPay to views in its layout using ButterKnife, and
 * clears them again on unbind.
 */
package com.zendero.user.newui.set;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zendero.user.R;
import com.zhy.autolayout.AutoLinearLayout;

public class ACT_UserCodeScanPay$$ViewBinder<T extends ACT_UserCodeScanPay> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView fails with the quoted field name if the id is missing from source.
   * castView converts the view to the field's type, which is AutoLinearLayout for llContent,
   * ListView for lvPayType, and LinearLayout or TextView for the rest.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
    view = finder.findRequiredView(source, R.id.tv_pay_amount, "field 'tvPayAmount'");
    target.tvPayAmount = finder.castView(view, R.id.tv_pay_amount, "field 'tvPayAmount'");
    view = finder.findRequiredView(source, R.id.ll_confirm, "field 'llConfirm'");
    target.llConfirm = finder.castView(view, R.id.ll_confirm, "field 'llConfirm'");
    view = finder.findRequiredView(source, R.id.tv_pay, "field 'tvPay'");
    target.tvPay = finder.castView(view, R.id.tv_pay, "field 'tvPay'");
    view = finder.findRequiredView(source, R.id.tv_ticket_amount, "field 'tvTicketAmount'");
    target.tvTicketAmount = finder.castView(view, R.id.tv_ticket_amount, "field 'tvTicketAmount'");
    view = finder.findRequiredView(source, R.id.tv_coupon, "field 'tvCoupon'");
    target.tvCoupon = finder.castView(view, R.id.tv_coupon, "field 'tvCoupon'");
    view = finder.findRequiredView(source, R.id.lv_pay_type, "field 'lvPayType'");
    target.lvPayType = finder.castView(view, R.id.lv_pay_type, "field 'lvPayType'");
    view = finder.findRequiredView(source, R.id.ll_discount_coupon, "field 'llDiscountCoupon'");
    target.llDiscountCoupon = finder.castView(view, R.id.ll_discount_coupon, "field 'llDiscountCoupon'");
  }

  /**
   * Nulls exactly the fields set in bind so the activity releases its views. A field added to bind
   * needs a matching line here.
   */
  @Override
  public void unbind(T target) {
    target.llContent = null;
    target.tvPayAmount = null;
    target.llConfirm = null;
    target.tvPay = null;
    target.tvTicketAmount = null;
    target.tvCoupon = null;
    target.lvPayType = null;
    target.llDiscountCoupon = null;
  }
}
