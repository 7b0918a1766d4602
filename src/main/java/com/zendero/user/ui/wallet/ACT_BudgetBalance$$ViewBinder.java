/*
 * Binds the root layout and six text views of ACT_BudgetBalance by id, and routes clicks on the
 * expenses requisition view to the activity's onClick. unbind nulls the seven fields; the
 * clickable view has no field and is looked up only to attach its listener.
 */
package com.zendero.user.ui.wallet;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zendero.user.R;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * ClassName ACT_BudgetBalance$$ViewBinder 视图和点击事件绑定
 */
public class ACT_BudgetBalance$$ViewBinder<T extends ACT_BudgetBalance> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        target.mRootLayou = finder.castView((View) finder.findRequiredView(source, R.id.ll_root, "field 'mRootLayou'"), R.id.ll_root, "field 'mRootLayou'");
        target.tvOnceSpend = finder.castView((View) finder.findRequiredView(source, R.id.tv_once_spend, "field 'tvOnceSpend'"), R.id.tv_once_spend, "field 'tvOnceSpend'");
        target.tvDailySpend = finder.castView((View) finder.findRequiredView(source, R.id.tv_daily_spend, "field 'tvDailySpend'"), R.id.tv_daily_spend, "field 'tvDailySpend'");
        target.tvMonthBudget = finder.castView((View) finder.findRequiredView(source, R.id.tv_month_budget, "field 'tvMonthBudget'"), R.id.tv_month_budget, "field 'tvMonthBudget'");
        target.tvDeptBudget = finder.castView((View) finder.findRequiredView(source, R.id.tv_dept_budget, "field 'tvDeptBudget'"), R.id.tv_dept_budget, "field 'tvDeptBudget'");
        target.tvAccountBalance = finder.castView((View) finder.findRequiredView(source, R.id.tv_account_balance, "field 'tvAccountBalance'"), R.id.tv_account_balance, "field 'tvAccountBalance'");
        target.tvReserveFund = finder.castView((View) finder.findRequiredView(source, R.id.tv_reserve_fund, "field 'tvReserveFund'"), R.id.tv_reserve_fund, "field 'tvReserveFund'");
        View view;
        // The lookup is required, so a layout without this id fails during bind; the description
        // names the target method for that error.
        view = finder.findRequiredView(source, R.id.tv_expenses_requisition, "method 'onClick'");
        // ButterKnife's debouncing listener drops a tap that arrives while the previous one is
        // still being handled; target is final so the anonymous listener can capture it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only view fields are cleared; the listener set in bind stays on its view.
        target.mRootLayou = null;
        target.tvOnceSpend = null;
        target.tvDailySpend = null;
        target.tvMonthBudget = null;
        target.tvDeptBudget = null;
        target.tvAccountBalance = null;
        target.tvReserveFund = null;
    }
}
