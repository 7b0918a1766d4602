/*
 * Butter Knife binder for the search screen. It looks up the screen's views in the source and
 * stores them in the target activity's package-private fields, then routes clicks from four views
 * to the target's single onClick. bind must run after the layout is inflated, because
 * findRequiredView fails for any id that is absent. unbind drops the stored view references.
 */
package com.zendero.user.newui.home;

import android.view.View;

import butterknife.ButterKnife;

import com.zendero.user.R;

public class ACT_RestaurantSearch$$ViewBinder<T extends com.zendero.user.newui.home.ACT_RestaurantSearch> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text only feeds the error message reported when the id is missing.
    view = finder.findRequiredView(source, R.id.content_layout, "field 'contentView'");
    target.contentView = view;
    view = finder.findRequiredView(source, R.id.iv_search_delete, "field 'ivSearchDelete' and method 'onClick'");
    target.ivSearchDelete = finder.castView(view, R.id.iv_search_delete, "field 'ivSearchDelete'");
    // DebouncingOnClickListener drops a click that follows an accepted click before the next
    // frame, so a double tap reaches onClick once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onClick'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_shop_list, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.rv_shop_list, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.shop_list_swipe_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.shop_list_swipe_layout, "field 'mSwipeRefreshLayout'");
    // These two ids have no field, so only a listener is attached and unbind has nothing to clear
    // for them.
    view = finder.findRequiredView(source, R.id.iv_arrow_left, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.contentView = null;
    target.ivSearchDelete = null;
    target.etSearch = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
