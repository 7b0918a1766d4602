/*
 * Binds the single grid view of FRA_CookingStyle from its layout and clears it on unbind.
 */
package com.zendero.user.ui.home;

import android.view.View;

import butterknife.ButterKnife;

import com.zendero.user.R;
import com.zendero.user.widgets.BanSlideGridView;

public class FRA_CookingStyle$$ViewBinder<T extends FRA_CookingStyle> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gv_cooking_style, "field 'gvCookingStyle'");
    target.gvCookingStyle = finder.castView(view, R.id.gv_cooking_style, "field 'gvCookingStyle'");
  }

  @Override public void unbind(T target) {
    target.gvCookingStyle = null;
  }
}
