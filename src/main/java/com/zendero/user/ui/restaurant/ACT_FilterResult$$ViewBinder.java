/*
 * Finds the restaurant list and the swipe-refresh layout of the filter-result screen by id and
 * assigns them to the activity, then nulls both in unbind. Both lookups are required, so bind
 * fails if either id is missing. Neither view gets a click listener here.
 */
package com.zendero.user.ui.restaurant;

import android.view.View;

import butterknife.ButterKnife;

import com.zendero.framework.library.widgets.ESwipeRefreshLayout;
import com.zendero.framework.library.widgets.pla.PLALoadMoreListView;
import com.zendero.user.R;

public class ACT_FilterResult$$ViewBinder<T extends ACT_FilterResult> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.restaurant_listView, "field 'plaLvRestaurantList'");
    target.plaLvRestaurantList = finder.<PLALoadMoreListView>castView(view, R.id.restaurant_listView, "field 'plaLvRestaurantList'");
    view = finder.findRequiredView(source, R.id.srl_restaurant_list, "field 'srlRestaurantList'");
    target.srlRestaurantList = finder.<ESwipeRefreshLayout>castView(view, R.id.srl_restaurant_list, "field 'srlRestaurantList'");
  }

  /**
   * Clears only the two bound fields; the refresh listener set by the activity is left on the
   * view.
   */
  @Override public void unbind(T target) {
    target.plaLvRestaurantList = null;
    target.srlRestaurantList = null;
  }
}
