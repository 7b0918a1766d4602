/*
 * Binds FRA_MyOrder's two view fields to the views with ids order_list_view and
 * order_list_swipe_layout through ButterKnife's Finder, which fails when a required view is
 * missing. Unbinding nulls both fields so the fragment no longer holds those views.
 */
package com.zendero.user.newui.order;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.zendero.user.R;

public class FRA_MyOrder$$ViewBinder<T extends FRA_MyOrder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_list_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.order_list_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.order_list_swipe_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.order_list_swipe_layout, "field 'mSwipeRefreshLayout'");
  }

  /**
   * Clears both fields after teardown; FRA_MyOrder checks them for null before most uses.
   */
  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
