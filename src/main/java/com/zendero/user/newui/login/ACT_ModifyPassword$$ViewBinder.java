/*
 * Binds the activity's view pager and tab strip: bind finds each view by id in the source and
 * casts it into the matching field, and unbind nulls both fields so the activity no longer holds
 * the views.
 */
package com.zendero.user.newui.login;

import android.view.View;

import butterknife.ButterKnife;

import com.zendero.user.R;

public class ACT_ModifyPassword$$ViewBinder<T extends ACT_ModifyPassword> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vp_my_order, "field 'vpMyOrder'");
    target.vpMyOrder = finder.castView(view, R.id.vp_my_order, "field 'vpMyOrder'");
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
    target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
  }

  @Override public void unbind(T target) {
    target.vpMyOrder = null;
    target.tabs = null;
  }
}
