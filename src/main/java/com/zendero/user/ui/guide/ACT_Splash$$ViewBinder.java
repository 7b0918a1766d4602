/*
 * Finds the view with id rl_root and stores it in ACT_Splash.rlRoot, throwing if the layout lacks
 * it. unbind clears that field again.
 */
package com.zendero.user.ui.guide;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.zendero.user.R;

public class ACT_Splash$$ViewBinder<T extends ACT_Splash> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_root, "field 'rlRoot'");
    target.rlRoot = finder.castView(view, R.id.rl_root, "field 'rlRoot'");
  }

  @Override public void unbind(T target) {
    target.rlRoot = null;
  }
}
