/*
 * Wires the shop-detail screen's views into its fields and releases them again. bind finds each
 * required view by id; ButterKnife's findRequiredView throws when an id is missing from the
 * layout. castView then casts the view to the field's type. The list, the pull-to-refresh layout,
 * the tab strip and the pager all come from this one layout. unbind sets all fourteen fields to
 * null, after which the null checks on mRecyclerView and mSwipeRefreshLayout in ACT_FoodDetail
 * skip their work.
 */
package com.zendero.user.newui.shops;

import android.view.View;

import butterknife.ButterKnife;

import com.zendero.user.R;

public class ACT_FoodDetail$$ViewBinder<T extends ACT_FoodDetail> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
    // layoutContent is declared as a plain View, so it is assigned without a cast. ACT_FoodDetail
    // returns it as its loading target.
    target.layoutContent = view;
    // The field name and the id differ here: mRecyclerView is the rv_windows_list view, and
    // mSwipeRefreshLayout below is window_list_swipe_layout.
    view = finder.findRequiredView(source, R.id.rv_windows_list, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.rv_windows_list, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.window_list_swipe_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.window_list_swipe_layout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'");
    target.tvShopName = finder.castView(view, R.id.tv_shop_name, "field 'tvShopName'");
    view = finder.findRequiredView(source, R.id.tv_window_num, "field 'tvWindowNum'");
    target.tvWindowNum = finder.castView(view, R.id.tv_window_num, "field 'tvWindowNum'");
    view = finder.findRequiredView(source, R.id.tv_introduction, "field 'tvIntroduction'");
    target.tvIntroduction = finder.castView(view, R.id.tv_introduction, "field 'tvIntroduction'");
    view = finder.findRequiredView(source, R.id.label_3, "field 'label3'");
    target.label3 = finder.castView(view, R.id.label_3, "field 'label3'");
    view = finder.findRequiredView(source, R.id.label_1, "field 'label1'");
    target.label1 = finder.castView(view, R.id.label_1, "field 'label1'");
    view = finder.findRequiredView(source, R.id.label_2, "field 'label2'");
    target.label2 = finder.castView(view, R.id.label_2, "field 'label2'");
    view = finder.findRequiredView(source, R.id.iv_shops, "field 'ivShops'");
    target.ivShops = finder.castView(view, R.id.iv_shops, "field 'ivShops'");
    // tabs must be a PagerSlidingTabStrip in the layout, or castView fails when it makes the cast.
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
    target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
  }

  /**
   * Every field bound above is cleared here, so keep the two lists in step when adding a binding.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvRight = null;
    target.layoutContent = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.tvShopName = null;
    target.tvWindowNum = null;
    target.tvIntroduction = null;
    target.label3 = null;
    target.label1 = null;
    target.label2 = null;
    target.ivShops = null;
    target.tabs = null;
    target.viewpager = null;
  }
}
