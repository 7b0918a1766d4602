/*
 * Binds the fragment's list view and swipe-refresh layout, looking each up by id in the given
 * source and assigning it to the target's field. findRequiredView reports the quoted field name
 * when an id is missing, and unbind clears both references.
 */
package com.zendero.user.newui.evaluate;

import android.view.View;

import butterknife.ButterKnife;

import com.zendero.user.R;

public class FRA_MyWindowEvaluate$$ViewBinder<T extends FRA_MyWindowEvaluate> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_list_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.order_list_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.order_list_swipe_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.order_list_swipe_layout, "field 'mSwipeRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
