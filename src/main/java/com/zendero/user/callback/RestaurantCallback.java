package com.zendero.user.callback;

import com.zendero.user.bean.RequestRestaurantEntity;

/**
 * Loads the restaurant list for a filter request, or a city's repast types or first-level areas.
 */
public interface RestaurantCallback {
    void loadRestaurantInfo(RequestRestaurantEntity requestRestaurantEntity);

    void loadRepastList(String cityId);

    void loadFirstClassAreas(String cityId);
}
