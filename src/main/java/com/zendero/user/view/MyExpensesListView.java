/*
 * View contract with one callback taking the expenses list entity plus the isMoreMode flag.
 */
package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;
import com.zendero.user.bean.MyExpensesListEntity;

public interface MyExpensesListView extends BaseView {
    void showMyExpenses(MyExpensesListEntity myExpenses, boolean isMoreMode);
}
