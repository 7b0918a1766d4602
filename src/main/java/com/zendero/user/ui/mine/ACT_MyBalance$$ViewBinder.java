/*
 * Binds ACT_MyBalance's tab strip and view pager to their layout ids on bind, failing with a
 * message naming the field if either id is missing, and clears both on unbind.
 */
package com.zendero.user.ui.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.zendero.user.R;

public class ACT_MyBalance$$ViewBinder<T extends ACT_MyBalance> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tabs = finder.castView((View) finder.findRequiredView(source, R.id.tabs, "field 'tabs'"), R.id.tabs, "field 'tabs'");
    target.vpMyBalance = finder.castView((View) finder.findRequiredView(source, R.id.vp_my_balance, "field 'vpMyBalance'"), R.id.vp_my_balance, "field 'vpMyBalance'");
  }

  @Override public void unbind(T target) {
    target.tabs = null;
    target.vpMyBalance = null;
  }
}
