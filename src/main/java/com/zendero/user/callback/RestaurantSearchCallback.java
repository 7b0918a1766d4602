package com.zendero.user.callback;

/**
 * Restaurant search with its ten query values.
 */
public interface RestaurantSearchCallback {
    /**
     * All ten values are Strings, so swapped arguments, such as lat for lng, still compile.
     */
    void search(String cityId, String lng, String lat, String repastStyle,
                String dishStyle, String code, String dineTime, String peopleNum,
                String pageNum, String pageSize);
}
