/*
 * View contract with one callback taking a page of restaurant entities and an isMoreMode flag.
 */
package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;
import com.zendero.user.bean.RestaurantListEntity;

import java.util.List;

public interface RestaurantPageView extends BaseView {
    void showRestaurantPage(List<RestaurantListEntity> restaurantList,boolean isMoreMode);
}
