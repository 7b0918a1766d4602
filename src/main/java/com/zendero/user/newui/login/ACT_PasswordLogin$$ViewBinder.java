/*
 * Looks up each widget of the password-login layout by resource id, casts it and stores it into
 * the matching field of an ACT_PasswordLogin target, so the activity can use its views once bind
 * has run. Clickable widgets share a single lookup for both the field and a debouncing click
 * listener, and every listener forwards to the target's one onClick method, which dispatches on
 * the view id. unbind is the reverse step: it nulls the view fields so the target no longer holds
 * references to its views.
 */
package com.zendero.user.newui.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zendero.user.R;

/**
 * bind needs the layout already inflated in source, because every lookup here is a required one
 * and a missing id stops binding rather than leaving a null field.
 */
public class ACT_PasswordLogin$$ViewBinder<T extends ACT_PasswordLogin> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // ButterKnife's findRequiredView throws when the id is absent instead of returning null;
        // the description string names the field or method in that error message.
        target.main_layout = (View) finder.findRequiredView(source, R.id.main_layout, "field 'main_layout'");
        target.tvLoginTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_login_title, "field 'tvLoginTitle'"), R.id.tv_login_title, "field 'tvLoginTitle'");
        // A single lookup serves both the field and the click listener, so the local view is
        // reassigned for each clickable widget that follows.
        View view = (View) finder.findRequiredView(source, R.id.login_btn_code, "field 'login_btn_code' and method 'onClick'");
        target.login_btn_code = finder.castView(view, R.id.login_btn_code, "field 'login_btn_code'");
        // The debouncing listener suppresses rapid repeat clicks, so a double tap reaches onClick
        // once; the target's onClick tells widgets apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.login_et_msg_code = finder.castView((View) finder.findRequiredView(source, R.id.login_et_msg_code, "field 'login_et_msg_code'"), R.id.login_et_msg_code, "field 'login_et_msg_code'");
        target.login_et_phone = finder.castView((View) finder.findRequiredView(source, R.id.login_et_phone, "field 'login_et_phone'"), R.id.login_et_phone, "field 'login_et_phone'");
        view = (View) finder.findRequiredView(source, R.id.login_btn_login, "field 'login_btn_login' and method 'onClick'");
        target.login_btn_login = finder.castView(view, R.id.login_btn_login, "field 'login_btn_login'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.iv_clear_text, "field 'iv_clear_text' and method 'onClick'");
        target.iv_clear_text = finder.castView(view, R.id.iv_clear_text, "field 'iv_clear_text'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.iv_clear_code, "field 'iv_clear_code' and method 'onClick'");
        target.iv_clear_code = finder.castView(view, R.id.iv_clear_code, "field 'iv_clear_code'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvUserAgreement = finder.castView((View) finder.findRequiredView(source, R.id.tv_user_agreement, "field 'tvUserAgreement'"), R.id.tv_user_agreement, "field 'tvUserAgreement'");
        target.cbAgree = finder.castView((View) finder.findRequiredView(source, R.id.cb_agree, "field 'cbAgree'"), R.id.cb_agree, "field 'cbAgree'");
        target.cbRememberPassword = finder.castView((View) finder.findRequiredView(source, R.id.cb_remember_password, "field 'cbRememberPassword'"), R.id.cb_remember_password, "field 'cbRememberPassword'");
        view = (View) finder.findRequiredView(source, R.id.iv_wechat_login, "field 'iv_wechat_login' and method 'onClick'");
        target.iv_wechat_login = finder.castView(view, R.id.iv_wechat_login, "field 'iv_wechat_login'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        ((View) finder.findRequiredView(source, R.id.tv_auth_code_login, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            // tv_auth_code_login gets only a listener and no field, which is why unbind has
            // nothing to clear for it.
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulls the same twelve fields that bind assigned; the click listeners stay attached to
        // the views themselves.
        target.main_layout = null;
        target.tvLoginTitle = null;
        target.login_btn_code = null;
        target.login_et_msg_code = null;
        target.login_et_phone = null;
        target.login_btn_login = null;
        target.iv_clear_text = null;
        target.iv_clear_code = null;
        target.tvUserAgreement = null;
        target.cbAgree = null;
        target.cbRememberPassword = null;
        target.iv_wechat_login = null;
    }
}
