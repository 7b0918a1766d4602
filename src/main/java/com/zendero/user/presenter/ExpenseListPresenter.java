/*
 * Adds a paged list load to the inherited callback; page index and apply type travel as strings.
 */
package com.zendero.user.presenter;

import com.zendero.user.callback2.TwoTextTwoFlagCallback;

/**
 * Expense applications, page by page (ApplyExpensePresenter).
 */
public interface ExpenseListPresenter extends TwoTextTwoFlagCallback {
    void loadList(String pageIndex, String applyType, boolean cleanOld, boolean showLoading);
}
