/*
 * Connects an ACT_ReimbursementHistory to its layout: bind finds the swipe layout and the list by
 * id and stores them in the target's fields, failing with the given description if either is
 * missing. unbind sets both fields back to null, and no click listeners are attached.
 */
package com.zendero.user.ui.reimbursement;

import android.view.View;

import butterknife.ButterKnife;

import com.zendero.user.R;

public class ACT_ReimbursementHistory$$ViewBinder<T extends ACT_ReimbursementHistory> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mSwipeRefreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.srl_restaurant_list, "field 'mSwipeRefreshLayout'"), R.id.srl_restaurant_list, "field 'mSwipeRefreshLayout'");
    target.mRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'"), R.id.recyclerView, "field 'mRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
