/*
 * Puts the choose-coupon screen's views into ACT_ChooseCoupon. bind looks up each required view by
 * id in source, casts it when the field has a narrower type, and assigns it. It then sends clicks
 * on btn_submit to target.onClick, and unbind clears the view fields afterwards.
 */
package com.zendero.user.ui.coupon;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zendero.user.R;

public class ACT_ChooseCoupon$$ViewBinder<T extends ACT_ChooseCoupon> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_bottom, "field 'layoutBottom'");
    target.layoutBottom = view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.list_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipe_layout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    // DebouncingOnClickListener filters out rapid repeat clicks, so one press of submit reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the three field references are cleared here; the listener on btn_submit stays attached
    // to its view.
    target.layoutBottom = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
