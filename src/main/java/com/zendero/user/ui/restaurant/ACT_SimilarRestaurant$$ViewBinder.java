/*
 * Binds the swipe layout and the load-more list view of ACT_SimilarRestaurant to its inflated
 * layout, and clears them again. bind finds each required view by id through the ButterKnife
 * Finder and casts it to the field's type, without setting any click handler. unbind sets both
 * fields to null.
 */
package com.zendero.user.ui.restaurant;

import android.view.View;

import butterknife.ButterKnife;

import com.zendero.framework.library.widgets.ESwipeRefreshLayout;
import com.zendero.framework.library.widgets.pla.PLALoadMoreListView;
import com.zendero.user.R;

/**
 * 相似餐厅
 */

public class ACT_SimilarRestaurant$$ViewBinder<T extends ACT_SimilarRestaurant> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mSwipeRefreshLayout = (ESwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.srl_restaurant_list, "field 'mSwipeRefreshLayout'"), R.id.srl_restaurant_list, "field 'mSwipeRefreshLayout'");
        target.plaLvRestaurantList = (PLALoadMoreListView) finder.castView((View) finder.findRequiredView(source, R.id.restaurant_listView, "field 'plaLvRestaurantList'"), R.id.restaurant_listView, "field 'plaLvRestaurantList'");
    }

    @Override public void unbind(T target) {
        target.mSwipeRefreshLayout = null;
        target.plaLvRestaurantList = null;
    }
}
