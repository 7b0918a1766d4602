/*
 * Binds the fragment's phone, auth code and password fields, the password visibility icon and the
 * send-code button by id. It routes clicks on the icon, the send-code button and the reset text
 * view to target.onClick. unbind nulls the five fields; the reset text view has no field, only a
 * listener.
 */
package com.zendero.user.newui.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zendero.user.R;

public class FRA_ModifyByAuthCode$$ViewBinder<T extends FRA_ModifyByAuthCode> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.iv_check_password, "field 'ivCheckPassword' and method 'onClick'");
    target.ivCheckPassword = finder.castView(view, R.id.iv_check_password, "field 'ivCheckPassword'");
    // DebouncingOnClickListener ignores further clicks until the current dispatch has finished, so
    // a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_auth_code, "field 'etAuthCode'");
    target.etAuthCode = finder.castView(view, R.id.et_auth_code, "field 'etAuthCode'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.login_btn_code, "field 'login_btn_code' and method 'onClick'");
    target.login_btn_code = finder.castView(view, R.id.login_btn_code, "field 'login_btn_code'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view only gets a listener, so onClick tells the three views apart by their ids.
    view = finder.findRequiredView(source, R.id.tv_reset_password, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.etPhone = null;
    target.ivCheckPassword = null;
    target.etAuthCode = null;
    target.etPassword = null;
    target.login_btn_code = null;
  }
}
