/*
 * View contract pairing a callback for the food bean list with a separate string error callback.
 */
package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;
import com.zendero.user.bean.FoodBean;

import java.util.List;

/**
 * 美食列表接口视图层
 */
public interface FoodListView extends BaseView {

    void showFoodList(List<FoodBean> foodBeanList);

    void showError(String errString);
}
