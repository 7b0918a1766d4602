/*
 * Looks up the order list and its swipe-refresh container by resource id in the given source and
 * casts them onto the fragment's package-visible fields. Unbind sets both fields back to null so
 * the fragment keeps no views from that source.
 */
package com.zendero.user.ui.mine;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.zendero.user.R;

public class FRA_MyOrder$$ViewBinder<T extends FRA_MyOrder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

      // Required lookups throw if the id is missing, and the field name is passed in for the error
      // message.
      target.mRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.order_list_view, "field 'mRecyclerView'"), R.id.order_list_view, "field 'mRecyclerView'");
      target.mSwipeRefreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.order_list_swipe_layout, "field 'mSwipeRefreshLayout'"), R.id.order_list_swipe_layout, "field 'mSwipeRefreshLayout'");
    }

    @Override public void unbind(T target) {
      target.mRecyclerView = null;
      target.mSwipeRefreshLayout = null;
    }
  }
