/*
 * Copies the title, the confirm text view and the two image views of the coupon code layout into
 * the target's fields, and clears them on unbind. Every id is required, so a layout missing one
 * fails when bind runs instead of leaving a null field.
 */
package com.zendero.user.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zendero.user.R;

public class DIA_CouponCode$$ViewBinder<T extends DIA_CouponCode> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_confim, "field 'tvConfim'");
    target.tvConfim = finder.castView(view, R.id.tv_confim, "field 'tvConfim'");
    view = finder.findRequiredView(source, R.id.iv_qr_code, "field 'ivQrcode'");
    target.ivQrcode = finder.castView(view, R.id.iv_qr_code, "field 'ivQrcode'");
    view = finder.findRequiredView(source, R.id.iv_bar_code, "field 'ivBarcode'");
    target.ivBarcode = finder.castView(view, R.id.iv_bar_code, "field 'ivBarcode'");
  }

  /**
   * Clears all four fields that bind assigned.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvConfim = null;
    target.ivQrcode = null;
    target.ivBarcode = null;
  }
}
