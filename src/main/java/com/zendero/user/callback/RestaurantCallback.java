package com.zendero.user.callback;

import com.zendero.user.bean.RequestRestaurantEntity;

/**
 * Loads restaurant info by request or id, or collects it.
 */
public interface RestaurantCallback {
    void loadRestaurantInfo(RequestRestaurantEntity requestRestaurantEntity);

    void loadRestaurantById(String shopId);

    void collectRestaurant(String shopId);
}
