/*
 * Connects ACT_BillingRecord to its layout. bind finds the swipe layout, the paged list and the
 * divider by id, fails if any is missing, and stores them on the target; the divider is kept as a
 * plain View, so it needs no cast. unbind sets the three fields back to null.
 */
package com.zendero.user.ui.billing;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.zendero.user.R;

public class ACT_BillingRecord$$ViewBinder<T extends ACT_BillingRecord> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bill_list_swipe_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.<SwipeRefreshLayout>castView(view, R.id.bill_list_swipe_layout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.bill_list_recyclerview, "field 'mBillRecyclerView'");
    target.mBillRecyclerView = finder.<LuRecyclerView>castView(view, R.id.bill_list_recyclerview, "field 'mBillRecyclerView'");
    view = finder.findRequiredView(source, R.id.view_divide_line, "field 'viewDivideLine'");
    target.viewDivideLine = view;
  }

  @Override public void unbind(T target) {
    target.mSwipeRefreshLayout = null;
    target.mBillRecyclerView = null;
    target.viewDivideLine = null;
  }
}
