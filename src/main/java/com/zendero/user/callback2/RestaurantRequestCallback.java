/*
 * Callback delivering only a RequestRestaurantEntity, without any message methods.
 */
package com.zendero.user.callback2;

import com.zendero.user.bean.RequestRestaurantEntity;

public interface RestaurantRequestCallback {
    void onRestaurantRequest(RequestRestaurantEntity requestRestaurantEntity);
}
