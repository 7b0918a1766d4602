/*
 * Plain callback, not a BaseView, receiving the restaurants as a list.
 */
package com.zendero.user.view;

import com.zendero.user.bean.RestaurantListEntity;

import java.util.List;

public interface RestaurantsCallback {
    void showRestaurants(List<RestaurantListEntity> restaurants);
}
