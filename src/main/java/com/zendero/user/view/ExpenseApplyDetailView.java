/*
 * View contract with one callback that receives a single expense application detail entity.
 */
package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;
import com.zendero.user.bean.ExpenseApplyDetailEntity;

public interface ExpenseApplyDetailView extends BaseView {
    void showExpenseApplyDetail(ExpenseApplyDetailEntity expenseApplyDetailEntity);
}
