/*
 * Looks up the four views of the take-meal-code dialog by resource id, stores them in the target's
 * fields, and nulls those fields on unbind. Each lookup is required, so a layout lacking any of
 * these ids fails at bind time, and the quoted field name is part of the error message.
 */
package com.zendero.user.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.zendero.user.R;

public class DIA_TakeMealCode$$ViewBinder<T extends DIA_TakeMealCode> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'");
    target.tvRemark = finder.castView(view, R.id.tv_remark, "field 'tvRemark'");
    view = finder.findRequiredView(source, R.id.tv_confim, "field 'tvConfim'");
    target.tvConfim = finder.castView(view, R.id.tv_confim, "field 'tvConfim'");
    view = finder.findRequiredView(source, R.id.iv_qr_code, "field 'ivQrcode'");
    target.ivQrcode = finder.castView(view, R.id.iv_qr_code, "field 'ivQrcode'");
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.tvRemark = null;
    target.tvConfim = null;
    target.ivQrcode = null;
  }
}
