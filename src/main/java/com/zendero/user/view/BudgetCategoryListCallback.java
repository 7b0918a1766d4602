/*
 * Callback view given the list of BudgetCategoryEntity items to show for picking.
 */
package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;
import com.zendero.user.bean.BudgetCategoryEntity;

import java.util.List;

public interface BudgetCategoryListCallback extends BaseView{
    //预算类别选择展示
    void showBudgetCategories(List<BudgetCategoryEntity> data);
}
