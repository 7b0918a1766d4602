/*
 * Callback view given a list of ApplyExpenseEntity items plus a reload flag.
 */
package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;
import com.zendero.user.bean.ApplyExpenseEntity;

import java.util.List;

public interface ApplyExpenseListCallback extends BaseView {

    void showApplyExpenses(List<ApplyExpenseEntity> data, boolean reload);
}
