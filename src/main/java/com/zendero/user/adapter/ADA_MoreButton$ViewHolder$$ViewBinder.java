/*
 * Binds ADA_MoreButton.ViewHolder's tvButton and vLine to the views with ids tv_button and v_line
 * in the given source, throwing if either is absent; unbind sets both fields back to null.
 */
package com.zendero.user.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zendero.user.R;

public class ADA_MoreButton$ViewHolder$$ViewBinder<T extends ADA_MoreButton.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tvButton = finder.castView((View) finder.findRequiredView(source, R.id.tv_button, "field 'tvButton'"), R.id.tv_button, "field 'tvButton'");
    target.vLine = (View) finder.findRequiredView(source, R.id.v_line, "field 'vLine'");
  }

  @Override
  public void unbind(T target) {
    target.tvButton = null;
    target.vLine = null;
  }
}
