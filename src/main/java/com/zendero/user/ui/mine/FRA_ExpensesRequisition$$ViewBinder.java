/*
 * Finds the expenses list, its swipe-refresh layout and its empty-state layout by id and casts
 * each into the target's field. findRequiredView throws when an id is missing from the layout, and
 * no click listeners are attached.
 */
package com.zendero.user.ui.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.zendero.user.R;

public class FRA_ExpensesRequisition$$ViewBinder<T extends FRA_ExpensesRequisition> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ryv_my_expenses, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.ryv_my_expenses, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.swipe_layout_my_expenses, "field 'mSwipeRefreshLayout'");
        target.mSwipeRefreshLayout = finder.castView(view, R.id.swipe_layout_my_expenses, "field 'mSwipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.ll_empty_expenses, "field 'llEmptyExpenses'");
        target.llEmptyExpenses = finder.castView(view, R.id.ll_empty_expenses, "field 'llEmptyExpenses'");
    }

    /**
     * Clears the same three fields, so bind must run again before they are used.
     */
    @Override public void unbind(T target) {
        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;
        target.llEmptyExpenses = null;
    }
}
