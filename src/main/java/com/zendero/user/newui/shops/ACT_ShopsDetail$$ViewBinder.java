/*
 * Finds each required view of the shop-detail layout in the source and stores it in the matching
 * field of the target activity; unbind clears those same fields. bind has to run before the
 * activity reads any of these fields, and unbind undoes it field for field.
 */
package com.zendero.user.newui.shops;

import android.view.View;

import butterknife.ButterKnife;

import com.zendero.user.R;

public class ACT_ShopsDetail$$ViewBinder<T extends ACT_ShopsDetail> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given field description in its message when the layout has
    // no view with this id, so a renamed id fails at bind time rather than as a later null.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
    // No castView here because layoutContent is declared as a plain View.
    target.layoutContent = view;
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
  }

  @Override
  public void unbind(T target) {
    // Every field set in bind is nulled, so after unbind the activity holds no references to the
    // views.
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
  }
}
