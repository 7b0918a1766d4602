/*
 * Connects ACT_Login to its inflated layout. bind looks up each view by resource id through the
 * Finder, casts it to the field's declared type and stores it on the target. For the clickable
 * views it also installs a listener that forwards to the target's one onClick, which branches on
 * the view id. unbind clears the same view fields, so bind has to run before those fields are
 * read.
 */
package com.zendero.user.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zendero.user.R;

public class ACT_Login$$ViewBinder<T extends ACT_Login> implements ButterKnife.ViewBinder<T> {
  /**
   * The description string in each lookup names the field or method for the Finder's error when
   * the id is missing from the layout, so a missing view fails here at bind time rather than later
   * as a null field.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused: each clickable view is fetched once, cast for its field, and then given
    // its listener.
    View view;
    target.main_layout = (View) finder.findRequiredView(source, R.id.main_layout, "field 'main_layout'");
    target.tvLoginTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_login_title, "field 'tvLoginTitle'"), R.id.tv_login_title, "field 'tvLoginTitle'");
    view = (View) finder.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = (ImageView) finder.castView(view, R.id.iv_close, "field 'ivClose'");
    // DebouncingOnClickListener filters rapid repeat taps before calling doClick, so a quick
    // double tap is not handed to onClick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.login_btn_code, "field 'login_btn_code' and method 'onClick'");
    target.login_btn_code = (RadioButton) finder.castView(view, R.id.login_btn_code, "field 'login_btn_code'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.login_et_msg_code = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.login_et_msg_code, "field 'login_et_msg_code'"), R.id.login_et_msg_code, "field 'login_et_msg_code'");
    target.login_et_phone = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.login_et_phone, "field 'login_et_phone'"), R.id.login_et_phone, "field 'login_et_phone'");
    view = (View) finder.findRequiredView(source, R.id.login_btn_login, "field 'login_btn_login' and method 'onClick'");
    target.login_btn_login = (RadioButton) finder.castView(view, R.id.login_btn_login, "field 'login_btn_login'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_clear_text, "field 'iv_clear_text' and method 'onClick'");
    target.iv_clear_text = (ImageView) finder.castView(view, R.id.iv_clear_text, "field 'iv_clear_text'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_user_protocol, "field 'tv_user_protocol' and method 'onClick'");
    target.tv_user_protocol = (TextView) finder.castView(view, R.id.tv_user_protocol, "field 'tv_user_protocol'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_wechat_login, "field 'iv_wechat_login' and method 'onClick'");
    target.iv_wechat_login = (ImageView) finder.castView(view, R.id.iv_wechat_login, "field 'iv_wechat_login'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The register view gets only a listener and no field on the activity, which is why unbind has
    // nothing to clear for it.
    view = (View) finder.findRequiredView(source, R.id.register, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears exactly the ten fields that bind assigned; the click listeners stay on the views and
   * still hold a reference to the target.
   */
  @Override public void unbind(T target) {
    target.main_layout = null;
    target.tvLoginTitle = null;
    target.ivClose = null;
    target.login_btn_code = null;
    target.login_et_msg_code = null;
    target.login_et_phone = null;
    target.login_btn_login = null;
    target.iv_clear_text = null;
    target.tv_user_protocol = null;
    target.iv_wechat_login = null;
  }
}
