/*
 * Wires ACT_BudgetCategory's two view fields to its layout. bind looks up each required view by id
 * in the source and casts it into the matching target field. unbind nulls both fields so the
 * target no longer holds the views.
 */
package com.zendero.user.ui.budget;

import android.view.View;

import butterknife.ButterKnife;

import com.zendero.user.R;

public class ACT_BudgetCategory$$ViewBinder<T extends com.zendero.user.ui.budget.ACT_BudgetCategory> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipe_layout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.rv_budget_category, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.rv_budget_category, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
