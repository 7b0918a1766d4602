/*
 * Connects the row view holder's tv_name field to its view in the row layout, and clears the field
 * on unbind.
 */
package com.zendero.user.util;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zendero.user.R;

/**
 * 
 * <p>描述：布局变量赋值</p>
 */

public class SortPop$SortAdapter$ViewHolder$$ViewBinder<T extends SortPop.SortAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with the field name in its message if the layout has no tv_name view.
    target.tv_name = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.tv_name, "field 'tv_name'"), R.id.tv_name, "field 'tv_name'");
  }

  @Override public void unbind(T target) {
    target.tv_name = null;
  }
}
