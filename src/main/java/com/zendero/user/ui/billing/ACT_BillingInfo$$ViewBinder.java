/*
 * Connects ACT_BillingInfo to its layout. bind looks up fourteen views by resource id, casts each
 * one to the type of its field and stores it on the target. It then attaches click handlers to six
 * row containers, and all six forward to the target's single onClick. unbind clears the fourteen
 * stored fields, but the click listeners stay on the views. bind must run after the target's
 * layout is inflated, because every lookup is required and none may be missing.
 */
package com.zendero.user.ui.billing;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zendero.user.R;

public class ACT_BillingInfo$$ViewBinder<T extends ACT_BillingInfo> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object searched for views, and finder decides how each id is resolved against
   * it; the target receives the results.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent and puts the description string in the
    // message. A layout missing any of these ids therefore fails here, not later with a null
    // field.
    view = finder.findRequiredView(source, R.id.layout_bill_info, "field 'layouBillInfo'");
    // castView checks the view against the field's declared type, so a layout that uses a
    // different widget class for this id fails at bind time.
    target.layouBillInfo = finder.castView(view, R.id.layout_bill_info, "field 'layouBillInfo'");
    view = finder.findRequiredView(source, R.id.tv_billing_tip, "field 'tvBillingTip'");
    target.tvBillingTip = finder.castView(view, R.id.tv_billing_tip, "field 'tvBillingTip'");
    view = finder.findRequiredView(source, R.id.tv_bill_title, "field 'tvBillTitle'");
    target.tvBillTitle = finder.castView(view, R.id.tv_bill_title, "field 'tvBillTitle'");
    // The id tv_bill_taker goes into the field tvName. The id and field names differ here, so
    // trace this view by its id.
    view = finder.findRequiredView(source, R.id.tv_bill_taker, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_bill_taker, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_bill_payer_id, "field 'tvPayerId'");
    target.tvPayerId = finder.castView(view, R.id.tv_bill_payer_id, "field 'tvPayerId'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_bill_address, "field 'tvBillAddress'");
    target.tvBillAddress = finder.castView(view, R.id.tv_bill_address, "field 'tvBillAddress'");
    view = finder.findRequiredView(source, R.id.tv_email, "field 'tvEmail'");
    target.tvEmail = finder.castView(view, R.id.tv_email, "field 'tvEmail'");
    view = finder.findRequiredView(source, R.id.iv_right_title, "field 'ivRightTitle'");
    target.ivRightTitle = finder.castView(view, R.id.iv_right_title, "field 'ivRightTitle'");
    view = finder.findRequiredView(source, R.id.iv_right_payer_id, "field 'ivRightPayerId'");
    target.ivRightPayerId = finder.castView(view, R.id.iv_right_payer_id, "field 'ivRightPayerId'");
    view = finder.findRequiredView(source, R.id.iv_right_address, "field 'ivRightAddress'");
    target.ivRightAddress = finder.castView(view, R.id.iv_right_address, "field 'ivRightAddress'");
    view = finder.findRequiredView(source, R.id.iv_right_phone, "field 'ivRightPhone'");
    target.ivRightPhone = finder.castView(view, R.id.iv_right_phone, "field 'ivRightPhone'");
    view = finder.findRequiredView(source, R.id.iv_right_taker, "field 'ivRightTaker'");
    target.ivRightTaker = finder.castView(view, R.id.iv_right_taker, "field 'ivRightTaker'");
    view = finder.findRequiredView(source, R.id.iv_right_email, "field 'ivRightEmail'");
    target.ivRightEmail = finder.castView(view, R.id.iv_right_email, "field 'ivRightEmail'");
    // The row containers are looked up only to attach a click handler and are not stored, which is
    // why unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.ll_bill_title, "method 'onClick'");
    // DebouncingOnClickListener ignores a click that arrives before the previous debounced click
    // is released on the next main-thread frame. A fast double tap on a row therefore opens one
    // editor, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_bill_payer_id, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_bill_taker, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_phone, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_bill_address, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_email, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears only the view fields, so the target no longer holds the views. Any later access to
   * these fields sees null.
   */
  @Override public void unbind(T target) {
    target.layouBillInfo = null;
    target.tvBillingTip = null;
    target.tvBillTitle = null;
    target.tvName = null;
    target.tvPayerId = null;
    target.tvPhone = null;
    target.tvBillAddress = null;
    target.tvEmail = null;
    target.ivRightTitle = null;
    target.ivRightPayerId = null;
    target.ivRightAddress = null;
    target.ivRightPhone = null;
    target.ivRightTaker = null;
    target.ivRightEmail = null;
  }
}
