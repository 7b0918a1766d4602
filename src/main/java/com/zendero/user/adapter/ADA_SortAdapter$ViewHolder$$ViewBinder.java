/*
 * Binds the sort row holder's single name label by looking up tv_name in the row and casting it,
 * and clears that field again on unbind.
 */
package com.zendero.user.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zendero.user.R;

public class ADA_SortAdapter$ViewHolder$$ViewBinder<T extends ADA_SortAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
  }

  @Override
  public void unbind(T target) {
    target.tv_name = null;
  }
}
