/*
 * Binds the join-organization form of an ACT_JoinInOrg. The root layout, the phone and invite-code
 * inputs and the join button are looked up by id and stored on the target. The button gets a
 * debounced listener that calls target.onClick with the tapped view. unbind nulls the same four
 * fields.
 */
package com.zendero.user.ui.organization;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zendero.user.R;

public class ACT_JoinInOrg$$ViewBinder<T extends ACT_JoinInOrg> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_layout, "field 'content'");
    // The root layout is stored as a plain View, so it is assigned without a cast.
    target.content = view;
    view = finder.findRequiredView(source, R.id.join_et_phone, "field 'joinEtPhone'");
    target.joinEtPhone = finder.castView(view, R.id.join_et_phone, "field 'joinEtPhone'");
    view = finder.findRequiredView(source, R.id.join_et_invite_code, "field 'joinEtInviteCode'");
    target.joinEtInviteCode = finder.castView(view, R.id.join_et_invite_code, "field 'joinEtInviteCode'");
    view = finder.findRequiredView(source, R.id.btn_join_org, "field 'btnJoinOrg' and method 'onClick'");
    target.btnJoinOrg = finder.castView(view, R.id.btn_join_org, "field 'btnJoinOrg'");
    // Passing p0 through lets onClick switch on the tapped view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.content = null;
    target.joinEtPhone = null;
    target.joinEtInviteCode = null;
    target.btnJoinOrg = null;
  }
}
