/*
 * Puts the coupon list screen's list, swipe layout and empty-state layout into ACT_CouponList by
 * id, casting each view to its field's type. unbind clears these fields, and no click listeners
 * are attached.
 */
package com.zendero.user.ui.coupon;

import android.view.View;

import butterknife.ButterKnife;

import com.zendero.user.R;

public class ACT_CouponList$$ViewBinder<T extends ACT_CouponList> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.list_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipe_layout, "field 'mSwipeRefreshLayout'");
    // Every lookup here is required, so a missing view or a wrong type makes binding fail.
    view = finder.findRequiredView(source, R.id.ll_empty_coupon, "field 'emptyCoupon'");
    target.emptyCoupon = finder.castView(view, R.id.ll_empty_coupon, "field 'emptyCoupon'");
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.emptyCoupon = null;
  }
}
