/*
 * Declares one search call in which every filter and the paging offset are strings, with two flags
 * for refresh and loading.
 */
package com.zendero.user.presenter;

/**
 * Restaurant search, page by page (RestaurantListPresenter2).
 */
public interface RestaurantListPresenter {
    void loadRestaurants(String searchType, String cityId, String areaIds, String metroIds, String searchKey, String types,
                         String categs, String feature, String sortType, String offset, boolean refresh, boolean isShowLoading);
}
