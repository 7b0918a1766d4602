/*
 * Connects the budget balance layout views to the fields of an FRA_BudgetBalance and sends clicks
 * on the expenses requisition view to its onClick; unbind clears those fields.
 */
package com.zendero.user.ui.wallet;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zendero.user.R;

public class FRA_BudgetBalance$$ViewBinder<T extends com.zendero.user.ui.wallet.FRA_BudgetBalance> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each required lookup fails with the quoted field name if its id is absent, so the layout
        // must contain all seven bound views plus the requisition view.
        view = finder.findRequiredView(source, R.id.ll_root, "field 'mRootLayou'");
        target.mRootLayou = finder.castView(view, R.id.ll_root, "field 'mRootLayou'");
        view = finder.findRequiredView(source, R.id.tv_once_spend, "field 'tvOnceSpend'");
        target.tvOnceSpend = finder.castView(view, R.id.tv_once_spend, "field 'tvOnceSpend'");
        view = finder.findRequiredView(source, R.id.tv_daily_spend, "field 'tvDailySpend'");
        target.tvDailySpend = finder.castView(view, R.id.tv_daily_spend, "field 'tvDailySpend'");
        view = finder.findRequiredView(source, R.id.tv_month_budget, "field 'tvMonthBudget'");
        target.tvMonthBudget = finder.castView(view, R.id.tv_month_budget, "field 'tvMonthBudget'");
        view = finder.findRequiredView(source, R.id.tv_dept_budget, "field 'tvDeptBudget'");
        target.tvDeptBudget = finder.castView(view, R.id.tv_dept_budget, "field 'tvDeptBudget'");
        view = finder.findRequiredView(source, R.id.tv_company_balance, "field 'tvCompanyBalance'");
        target.tvCompanyBalance = finder.castView(view, R.id.tv_company_balance, "field 'tvCompanyBalance'");
        view = finder.findRequiredView(source, R.id.tv_reserve_fund, "field 'tvReserveFund'");
        target.tvReserveFund = finder.castView(view, R.id.tv_reserve_fund, "field 'tvReserveFund'");
        // The requisition view is looked up only for its listener and is kept in no field, so
        // unbind does not touch it.
        view = finder.findRequiredView(source, R.id.tv_expenses_requisition, "method 'onClick'");
        ((View)view).setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View v
            ) {
                target.onClick(v);
            }
        });
    }

    /**
     * Clears all seven field references; the click listener stays on its view.
     */
    @Override public void unbind(T target) {
        target.mRootLayou = null;
        target.tvOnceSpend = null;
        target.tvDailySpend = null;
        target.tvMonthBudget = null;
        target.tvDeptBudget = null;
        target.tvCompanyBalance = null;
        target.tvReserveFund = null;
    }
}
