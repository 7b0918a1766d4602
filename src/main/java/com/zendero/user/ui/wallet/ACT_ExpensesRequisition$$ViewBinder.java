/*
 * Binds the expenses list, its swipe refresh wrapper and the empty-state layout of
 * ACT_ExpensesRequisition by id, and nulls all three in unbind.
 */
package com.zendero.user.ui.wallet;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.zendero.user.R;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * ClassName ACT_ExpensesRequisition$$ViewBinder 视图绑定
 */
public class ACT_ExpensesRequisition$$ViewBinder<T extends ACT_ExpensesRequisition> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {


        // Each lookup is required and castView casts to the field's declared type, so a missing id
        // or a mismatched view class fails during bind with the quoted field name in the message.
        target.mRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.ryv_my_expenses, "field 'mRecyclerView'"), R.id.ryv_my_expenses, "field 'mRecyclerView'");
        target.mSwipeRefreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.swipe_layout_my_expenses, "field 'mSwipeRefreshLayout'"), R.id.swipe_layout_my_expenses, "field 'mSwipeRefreshLayout'");
        target.llEmptyExpenses = finder.castView((View) finder.findRequiredView(source, R.id.ll_empty_expenses, "field 'llEmptyExpenses'"), R.id.ll_empty_expenses, "field 'llEmptyExpenses'");
    }

    @Override
    public void unbind(T target) {

        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;
        target.llEmptyExpenses = null;
    }
}
