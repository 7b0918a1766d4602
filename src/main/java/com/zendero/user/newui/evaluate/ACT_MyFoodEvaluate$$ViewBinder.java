/*
 * Connects the activity's list, pull-to-refresh layout and three count labels to the views with
 * matching ids in the inflated layout. It also clears those references again. bind has to run
 * after the layout is set and before the activity touches these fields.
 */
package com.zendero.user.newui.evaluate;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.zendero.user.R;

public class ACT_MyFoodEvaluate$$ViewBinder<T extends ACT_MyFoodEvaluate> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout missing any of the five ids fails here instead of leaving
   * a null field. castView then casts the found view to the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.order_list_view, "field 'mRecyclerView'"), R.id.order_list_view, "field 'mRecyclerView'");
    target.mSwipeRefreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.order_list_swipe_layout, "field 'mSwipeRefreshLayout'"), R.id.order_list_swipe_layout, "field 'mSwipeRefreshLayout'");
    target.tvCount = finder.castView((View) finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'"), R.id.tv_count, "field 'tvCount'");
    target.tvLikeNum = finder.castView((View) finder.findRequiredView(source, R.id.tv_like_num, "field 'tvLikeNum'"), R.id.tv_like_num, "field 'tvLikeNum'");
    target.tvDislikeNum = finder.castView((View) finder.findRequiredView(source, R.id.tv_dislike_num, "field 'tvDislikeNum'"), R.id.tv_dislike_num, "field 'tvDislikeNum'");
  }

  /**
   * Sets all five references back to null, after which any use of them by the activity fails.
   */
  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.tvCount = null;
    target.tvLikeNum = null;
    target.tvDislikeNum = null;
  }
}
