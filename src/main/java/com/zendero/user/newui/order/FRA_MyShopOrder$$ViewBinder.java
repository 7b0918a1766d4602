/*
 * Binds FRA_MyShopOrder's list and the pull-to-refresh layout around it. Each is looked up by id
 * in the source and cast to its field's type. unbind clears both fields, so no view stays
 * referenced after teardown.
 */
package com.zendero.user.newui.order;

import android.view.View;

import butterknife.ButterKnife;

import com.zendero.user.R;

public class FRA_MyShopOrder$$ViewBinder<T extends com.zendero.user.newui.order.FRA_MyShopOrder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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
