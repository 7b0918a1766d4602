/*
 * Binds the registration screen's views to the activity's fields and routes their clicks to its
 * onClick. bind looks up each view by id in source and casts it into the matching field; the code
 * button, next button and clear icon also get click listeners. tv_right gets a listener but no
 * field. unbind clears the five fields again.
 */
package com.zendero.user.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zendero.user.R;

public class ACT_Register$$ViewBinder<T extends ACT_Register> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if an id is absent from source, so the layout must contain all six ids
   * before the activity can start.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.register_et_phone, "field 'register_et_phone'");
    target.register_et_phone = finder.castView(view, R.id.register_et_phone, "field 'register_et_phone'");
    view = finder.findRequiredView(source, R.id.register_et_msg_code, "field 'register_et_msg_code'");
    target.register_et_msg_code = finder.castView(view, R.id.register_et_msg_code, "field 'register_et_msg_code'");
    view = finder.findRequiredView(source, R.id.register_btn_code, "field 'register_btn_code' and method 'onClick'");
    target.register_btn_code = finder.castView(view, R.id.register_btn_code, "field 'register_btn_code'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a fast double tap sends one click to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_next, "field 'rbNext' and method 'onClick'");
    target.rbNext = finder.castView(view, R.id.rb_next, "field 'rbNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_clear_text, "field 'iv_clear_text' and method 'onClick'");
    target.iv_clear_text = finder.castView(view, R.id.iv_clear_text, "field 'iv_clear_text'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_right is found only to attach a click listener; the activity keeps no field for it.
    view = finder.findRequiredView(source, R.id.tv_right, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are nulled; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.register_et_phone = null;
    target.register_et_msg_code = null;
    target.register_btn_code = null;
    target.rbNext = null;
    target.iv_clear_text = null;
  }
}
