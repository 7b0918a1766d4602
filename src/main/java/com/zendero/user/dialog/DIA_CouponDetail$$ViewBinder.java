/*
 * Copies the title, the confirm text view and the detail text view of the coupon detail layout
 * into the target's fields, and clears them on unbind. Each id is required by findRequiredView.
 */
package com.zendero.user.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zendero.user.R;

public class DIA_CouponDetail$$ViewBinder<T extends DIA_CouponDetail> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_confim, "field 'tvConfim'");
    target.tvConfim = finder.castView(view, R.id.tv_confim, "field 'tvConfim'");
    view = finder.findRequiredView(source, R.id.tv_coupon_detail, "field 'tvCouponDetail'");
    target.tvCouponDetail = finder.castView(view, R.id.tv_coupon_detail, "field 'tvCouponDetail'");
  }

  /**
   * Clears the three fields that bind assigned.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvConfim = null;
    target.tvCouponDetail = null;
  }
}
