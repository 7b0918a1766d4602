/*
 * View contract with a callback for the meal card list and a separate string error callback.
 */
package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;
import com.zendero.user.bean.MealCard;

import java.util.List;

/**
 * 饭卡视图层
 *
 */
public interface MealCardView extends BaseView {

    void showMealCards(List<MealCard> data);

    void showError(String errorString);
}
