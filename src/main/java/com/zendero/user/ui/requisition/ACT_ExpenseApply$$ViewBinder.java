/*
 * Attaches the tab strip and view pager of ACT_ExpenseApply to their fields by looking each one up
 * by id in the source and casting it to the field's type. Unbinding clears both fields again.
 */
package com.zendero.user.ui.requisition;

import android.view.View;

import com.zendero.user.R;

public class ACT_ExpenseApply$$ViewBinder<T extends com.zendero.user.ui.requisition.ACT_ExpenseApply> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    target.fixedTabs = finder.castView((View) finder.findRequiredView(source, R.id.tabs, "field 'fixedTabs'"), R.id.tabs, "field 'fixedTabs'");
    target.vpApplyExpense = finder.castView((View) finder.findRequiredView(source, R.id.vp_apply_expense, "field 'vpApplyExpense'"), R.id.vp_apply_expense, "field 'vpApplyExpense'");
  }

  @Override public void unbind(T target) {
    target.fixedTabs = null;
    target.vpApplyExpense = null;
  }
}
