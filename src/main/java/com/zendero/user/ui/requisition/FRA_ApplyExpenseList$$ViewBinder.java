/*
 * Binds the expense list fragment's refresh layout, recycler view and empty-state layout by id,
 * and unbind clears all three references again.
 */
package com.zendero.user.ui.requisition;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.zendero.user.R;

public class FRA_ApplyExpenseList$$ViewBinder<T extends FRA_ApplyExpenseList> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipe_apply_expense, "field 'swipeApplyExpense'");
    target.swipeApplyExpense = finder.castView(view, R.id.swipe_apply_expense, "field 'swipeApplyExpense'");
    view = finder.findRequiredView(source, R.id.rv_my_expenses, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.rv_my_expenses, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'llEmptyExpense'");
    target.llEmptyExpense = finder.castView(view, R.id.ll_empty, "field 'llEmptyExpense'");
  }

  @Override
  public void unbind(T target) {
    // Fields are cleared in the same set that bind assigned, so the fragment drops its view
    // references.
    target.swipeApplyExpense = null;
    target.mRecyclerView = null;
    target.llEmptyExpense = null;
  }
}
