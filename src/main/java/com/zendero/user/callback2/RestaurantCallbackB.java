/*
 * Smaller restaurant callback: a RequestRestaurantEntity delivery plus two separate single-message
 * methods, onRestaurantText and onRestaurantAlt.
 */
package com.zendero.user.callback2;

import com.zendero.user.bean.RequestRestaurantEntity;

public interface RestaurantCallbackB {
    void onRestaurantRequest(RequestRestaurantEntity requestRestaurantEntity);

    void onRestaurantText(String message);

    void onRestaurantAlt(String message);
}
