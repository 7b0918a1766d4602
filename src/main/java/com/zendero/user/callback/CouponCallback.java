package com.zendero.user.callback;

import com.zendero.user.bean.RequestRestaurantEntity;

/**
 * Home screen loads: the repast (meal time) list, the screened restaurant list, the city by name, the
 * banners, the nearby and browsed restaurants, dish styles, the unfinished order, business areas and
 * recommended restaurants.
 */
public interface CouponCallback {
    void loadRepastList();

    /**
     * Loads the restaurant list screened by the request entity.
     */
    void loadRestaurant(RequestRestaurantEntity requestRestaurantEntity);

    void loadCityByName(String cityName);

    void loadBanners(String cityId, String code, String status);

    void loadNearbyRestaurants(String cityId, String longitude, String latitude, String page);

    void loadBrowsedRestaurants(String cityId, String longitude, String latitude, String token, String page);

    /**
     * Each of these four takes one value: the city id, or the token for loadUnfinishedOrder.
     */
    void loadDishStyles(String cityId);

    void loadUnfinishedOrder(String token);

    void loadBusinessAreas(String cityId);

    void loadRecommendedRestaurants(String cityId);
}
