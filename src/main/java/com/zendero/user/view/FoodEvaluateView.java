/*
 * View contract with one callback taking the food evaluation bean and the isMoreMode flag.
 */
package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;
import com.zendero.user.bean.FoodEvaluateBean;

public interface FoodEvaluateView extends BaseView {
    void showFoodEvaluate(FoodEvaluateBean evaluateBean, boolean isMoreMode);

}
