/*
 * Finds the root layout by id in the given source and assigns it to the target's rlRoot field;
 * unbind sets that field back to null.
 */
package com.zendero.user.newui.guide;

import android.view.View;

import butterknife.ButterKnife;

import com.zendero.user.R;

public class ACT_Splash$$ViewBinder<T extends ACT_Splash> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_root, "field 'rlRoot'");
    target.rlRoot = finder.castView(view, R.id.rl_root, "field 'rlRoot'");
  }

  @Override
  public void unbind(T target) {
    target.rlRoot = null;
  }
}
