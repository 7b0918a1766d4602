/*
 * Binds ACT_MyCollection's swipe-refresh layout and load-more list to their layout ids on bind,
 * failing with a message naming the field when either id is missing, and clears both on unbind.
 */
package com.zendero.user.ui.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.zendero.user.R;

public class ACT_MyCollection$$ViewBinder<T extends ACT_MyCollection> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mSwipeRefreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.srl_restaurant_list, "field 'mSwipeRefreshLayout'"), R.id.srl_restaurant_list, "field 'mSwipeRefreshLayout'");
    target.plaLvRestaurantList = finder.castView((View) finder.findRequiredView(source, R.id.restaurant_listView, "field 'plaLvRestaurantList'"), R.id.restaurant_listView, "field 'plaLvRestaurantList'");
  }

  @Override public void unbind(T target) {
    target.mSwipeRefreshLayout = null;
    target.plaLvRestaurantList = null;
  }
}
