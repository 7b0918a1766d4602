/*
 * Generated ButterKnife binder for ACT_MealCardList that looks up the list, swipe layout and
 * right-hand icon as required views, casts each to its field type, and sets the fields to null
 * again on unbind.
 */
package com.zendero.user.newui.set;

import android.view.View;

import butterknife.ButterKnife;

import com.zendero.user.R;

public class ACT_MealCardList$$ViewBinder<T extends ACT_MealCardList> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.list_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipe_layout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'");
    target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'");
  }

  /**
   * After unbind, the activity must not touch these fields until bind runs again.
   */
  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.ivRight = null;
  }
}
