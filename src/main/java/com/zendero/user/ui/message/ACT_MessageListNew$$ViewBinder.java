/*
 * Copies the message list activity's recycler view and swipe layout out of the inflated layout
 * into its fields, casting each one to its declared type; unbind later clears both.
 */
package com.zendero.user.ui.message;

import android.view.View;

import butterknife.ButterKnife;

import com.zendero.framework.library.widgets.ESwipeRefreshLayout;
import com.zendero.user.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ACT_MessageListNew$$ViewBinder<T extends ACT_MessageListNew> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = (XRecyclerView) finder.castView(view, R.id.recyclerview, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.srl_restaurant_list, "field 'srlRestaurantList'");
    target.srlRestaurantList = (ESwipeRefreshLayout) finder.castView(view, R.id.srl_restaurant_list, "field 'srlRestaurantList'");
  }

  /**
   * Nulls the same two fields that bind set, so the activity stops holding its views.
   */
  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
    target.srlRestaurantList = null;
  }
}
