/*
 * Generated ButterKnife binder that fills the four view fields of ACT_HistoryCouponList from the
 * layout and clears them on unbind. Each field is looked up as a required view and cast to the
 * field's declared type, with the field name passed along for the error message when either step
 * fails.
 */
package com.zendero.user.newui.set;

import android.view.View;

import butterknife.ButterKnife;

import com.zendero.user.R;

public class ACT_HistoryCouponList$$ViewBinder<T extends ACT_HistoryCouponList> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.list_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipe_layout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.ll_empty_coupon, "field 'emptyCoupon'");
    target.emptyCoupon = finder.castView(view, R.id.ll_empty_coupon, "field 'emptyCoupon'");
    view = finder.findRequiredView(source, R.id.tv_history_coupon, "field 'tvHistoryCoupon'");
    target.tvHistoryCoupon = finder.castView(view, R.id.tv_history_coupon, "field 'tvHistoryCoupon'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to the views; any use of them after
    // unbind would fail.
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.emptyCoupon = null;
    target.tvHistoryCoupon = null;
  }
}
