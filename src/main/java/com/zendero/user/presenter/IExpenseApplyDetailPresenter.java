package com.zendero.user.presenter;

import com.zendero.user.callback2.TextCallbackA;

/**
 * Expense application detail (ExpenseApplyDetailPresenter): onText(applyId).
 */
public interface IExpenseApplyDetailPresenter extends TextCallbackA {
}
