/*
 * View contract with one callback taking the restaurant entity list plus an isLoadMoreMode flag.
 */
package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;
import com.zendero.user.bean.RestaurantListEntity;

import java.util.List;

public interface RestaurantFilterView extends BaseView {
    void showRestaurantList(List<RestaurantListEntity> restaurantListEntityList, boolean isLoadMoreMode);
}
