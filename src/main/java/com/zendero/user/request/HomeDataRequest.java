/*
 * Gathers the home page's requests in one CouponCallback object. Each load method builds its own
 * parameter map, runs a GET through the shared ApiClient, and relays success, failure or error to
 * one of eight callbacks fixed in the constructor. The methods share no state other than those
 * callbacks, so they can be called independently and in any order. repastListCallback is fed by
 * two requests and tells them apart by the first argument: 0 for the list that takes no city and 1
 * for per-city dish styles.
 */
package com.zendero.user.request;

import com.zendero.framework.library.exception.ApiException;
import com.zendero.framework.library.common.log.Logger;
import com.zendero.framework.library.common.util.DateUtil;
import com.zendero.user.MyApplication;
import com.zendero.user.bean.BannerEntity;
import com.zendero.user.bean.CityInfoEntity;
import com.zendero.user.bean.FirstClassAreaBean;
import com.zendero.user.bean.OrderUnfinishedEntity;
import com.zendero.user.bean.RecommandEntity;
import com.zendero.user.bean.RepastListEntity;
import com.zendero.user.bean.RequestRestaurantEntity;
import com.zendero.user.bean.RestaurantListEntity;
import com.zendero.user.callback.CouponCallback;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.constant.ApiUrls;
import com.zendero.user.util.ApiClient;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 首页数据请求类
 */
public class HomeDataRequest implements CouponCallback {

    /**
     * Receives only the outcome of loadCityByName.
     */
    private ResultCallback<CityInfoEntity> cityInfoCallback;
    private ResultCallback<List<BannerEntity>> bannerCallback;
    /**
     * Fed by loadRepastList with 0 and by loadDishStyles with 1. A receiver that needs to know
     * which list arrived must check that argument.
     */
    private ResultCallback<List<RepastListEntity>> repastListCallback;
    /**
     * Fed only by loadBrowsedRestaurants.
     */
    private ResultCallback<List<RestaurantListEntity>> restaurantListCallback;
    /**
     * This callback is shared by loadNearbyRestaurants and loadRestaurant, so results from both
     * arrive at the same receiver.
     */
    private ResultCallback<List<RestaurantListEntity>> filteredRestaurantCallback;
    /**
     * Fed only by loadUnfinishedOrder.
     */
    private ResultCallback<OrderUnfinishedEntity> unfinishedOrderCallback;
    /**
     * Fed only by loadBusinessAreas.
     */
    private ResultCallback<List<FirstClassAreaBean>> firstClassAreaCallback;
    /**
     * Fed only by loadRecommendedRestaurants.
     */
    private ResultCallback<RecommandEntity> recommandCallback;

    /**
     * Stores all eight callbacks without checking them. A null callback causes a
     * NullPointerException only when a response for it arrives, not here.
     */
    public HomeDataRequest(ResultCallback<CityInfoEntity> cityInfoCallback, ResultCallback<List<BannerEntity>> bannerCallback,
                           ResultCallback<List<RepastListEntity>> repastListCallback, ResultCallback<List<RestaurantListEntity>> restaurantListCallback,
                           ResultCallback<List<RestaurantListEntity>> filteredRestaurantCallback,
                           ResultCallback<OrderUnfinishedEntity> unfinishedOrderCallback, ResultCallback<List<FirstClassAreaBean>> firstClassAreaCallback,
                           ResultCallback<RecommandEntity> recommandCallback) {
        this.cityInfoCallback = cityInfoCallback;
        this.bannerCallback = bannerCallback;
        this.repastListCallback = repastListCallback;
        this.restaurantListCallback = restaurantListCallback;
        this.filteredRestaurantCallback = filteredRestaurantCallback;
        this.unfinishedOrderCallback = unfinishedOrderCallback;
        this.firstClassAreaCallback = firstClassAreaCallback;
        this.recommandCallback = recommandCallback;
    }

    @Override
    public void loadCityByName(String cityName) {
        // Logs the time at error level under the tag TIME. With the matching log in onSuccess,
        // this brackets the city lookup so its duration can be read from the log.
        Logger.e("TIME",DateUtil.format(new Date(), "yyyy-MM-dd HH:mm:ss"));
        HashMap<String, String> params1 = new HashMap<>();
        params1.put("name", cityName);
        ApiClient.getDefaultInstance().get(ApiUrls.cityByNameApi, params1, new com.zendero.user.util.ResultCallback<CityInfoEntity>() {

            @Override
            public void onSuccess(CityInfoEntity response) {
                Logger.e("TIME",DateUtil.format(new Date(), "yyyy-MM-dd HH:mm:ss"));
                cityInfoCallback.onSuccess(0, response);
            }

            @Override
            public void onFailure(String failMsg) {
                cityInfoCallback.onFailure(failMsg);
            }

            @Override
            public void onError(ApiException exception) {
                cityInfoCallback.onError(exception);
            }

        });
    }

    @Override
    public void loadBanners(String cityId, String page, String numPerPage) {
        HashMap<String, String> params2 = new HashMap<>();
        // Mirrors BannerListRequest: page goes under code and numPerPage under status.
        params2.put("code", page);
        params2.put("status", numPerPage);
        params2.put("city_id", cityId);
        ApiClient.getDefaultInstance().get(ApiUrls.adInfoListApi, params2, new com.zendero.user.util.ResultCallback<List<BannerEntity>>() {

            @Override
            public void onSuccess(List<BannerEntity> response) {
                // Banners are the only result in this class reported with 1 outside the repast
                // list. Every other callback here gets 0.
                bannerCallback.onSuccess(1, response);
            }

            @Override
            public void onFailure(String failMsg) {
                bannerCallback.onFailure(failMsg);
            }

            @Override
            public void onError(ApiException exception) {
                bannerCallback.onError(exception);
            }
        });
    }

    @Override
    public void loadRepastList() {
        // No parameters are sent, so the list does not depend on any city.
        HashMap<String, String> params3 = new HashMap<>();
        ApiClient.getDefaultInstance().get(ApiUrls.repastListAltApi, params3, new com.zendero.user.util.ResultCallback<List<RepastListEntity>>() {

            @Override
            public void onSuccess(List<RepastListEntity> response) {
                repastListCallback.onSuccess(0, response);
            }

            @Override
            public void onFailure(String failMsg) {
                repastListCallback.onFailure(failMsg);
            }

            @Override
            public void onError(ApiException exception) {
                repastListCallback.onError(exception);
            }
        });
    }


    @Override
    public void loadDishStyles(String cityId) {
        HashMap<String, String> params4 = new HashMap<>();
        params4.put("city_id", cityId);
        // Sends the city to ApiUrls.dishStyleByCityApi, the same endpoint RepastListRequest2 uses.
        ApiClient.getDefaultInstance().get(ApiUrls.dishStyleByCityApi, params4, new com.zendero.user.util.ResultCallback<List<RepastListEntity>>() {

            @Override
            public void onSuccess(List<RepastListEntity> response) {
                // 1 marks the per-city dish styles, so the shared repastListCallback can tell them
                // apart from loadRepastList, which passes 0.
                repastListCallback.onSuccess(1, response);
            }

            @Override
            public void onFailure(String failMsg) {
                repastListCallback.onFailure(failMsg);
            }

            @Override
            public void onError(ApiException exception) {
                repastListCallback.onError(exception);
            }
        });
    }

    @Override
    public void loadBrowsedRestaurants(String cityId, String longitude, String latitude, String token, String page) {
        HashMap<String, String> params6 = new HashMap<>();
        params6.put("city_id", cityId);
        params6.put("lng", longitude);
        params6.put("lat", latitude);
        // The token is taken from the caller here, not from AppConstants.ACCESS_TOKEN.
        params6.put("token", token);
        params6.put("page_num", page);
        // The page size is fixed at 10 whatever the caller passes. page only sets page_num.
        params6.put("page_size", "10");
        // shop_type is added, with the value 2, only when MyApplication.debugMode is set. In other
        // builds the key is absent.
        if(MyApplication.debugMode){
            params6.put("shop_type", "2");
        }
        ApiClient.getDefaultInstance().get(ApiUrls.shopByBrowseHistoryApi, params6, new com.zendero.user.util.ResultCallback<List<RestaurantListEntity>>() {

            @Override
            public void onSuccess(List<RestaurantListEntity> response) {
                restaurantListCallback.onSuccess(0, response);
            }

            @Override
            public void onFailure(String failMsg) {
                restaurantListCallback.onFailure(failMsg);
            }

            @Override
            public void onError(ApiException exception) {
                restaurantListCallback.onError(exception);
            }
        });
    }

    @Override
    public void loadNearbyRestaurants(String cityId, String longitude, String latitude, String page) {
        // Unlike loadBrowsedRestaurants, this sends neither a token nor a page_size.
        HashMap<String, String> params7 = new HashMap<>();
        params7.put("city_id", cityId);
        params7.put("lng", longitude);
        params7.put("lat", latitude);
        params7.put("page_num", page);
        if(MyApplication.debugMode){
            params7.put("shop_type", "2");
        }
        ApiClient.getDefaultInstance().get(ApiUrls.shopByDistanceApi, params7, new com.zendero.user.util.ResultCallback<List<RestaurantListEntity>>() {

            @Override
            public void onSuccess(List<RestaurantListEntity> response) {
                filteredRestaurantCallback.onSuccess(0, response);
            }

            @Override
            public void onFailure(String failMsg) {
                filteredRestaurantCallback.onFailure(failMsg);
            }

            @Override
            public void onError(ApiException exception) {
                filteredRestaurantCallback.onError(exception);
            }
        });

    }

    @Override
    public void loadRestaurant(RequestRestaurantEntity entity) {
        Logger.e("TIME",DateUtil.format(new Date(), "yyyy-MM-dd HH:mm:ss"));
        // entity must not be null, because reading its fields would throw a NullPointerException.
        // Each field is copied as it is, so a null field becomes a null value in the map.
        HashMap<String, String> params = new HashMap<>();
        params.put("area_id", entity.area_id);
        params.put("business_area", entity.business_area);
        params.put("business_status", entity.business_status);
        params.put("city_id", entity.city_id);
        params.put("dinner_num", entity.dinner_num);
        params.put("dish_style", entity.dish_style);
        params.put("lat", entity.lat);
        params.put("lng", entity.lng);
        params.put("order_type", entity.order_type);
        params.put("page_num", entity.page_num);
        params.put("page_size", entity.page_size);
        params.put("parking", entity.parking);
        params.put("shop_repast", entity.shop_repast);
        params.put("shop_name", entity.shop_name);
        // Unlike RestaurantSearchRequest2, this search sends no work_meal_shop, is_zsz or
        // is_discount keys.
        params.put("business_type", entity.business_type);
        params.put("room_status", entity.room_status);
        params.put("wifi", entity.wifi);
        // The same debug-only shop_type rule as in the other restaurant queries applies here.
        if(MyApplication.debugMode){
            params.put("shop_type", "2");
        }
        ApiClient.getDefaultInstance().get(ApiUrls.screenShopListApi, params, new com.zendero.user.util.ResultCallback<List<RestaurantListEntity>>() {

            @Override
            public void onSuccess(List<RestaurantListEntity> response) {
                Logger.e("TIME",DateUtil.format(new Date(), "yyyy-MM-dd HH:mm:ss"));
                // Shares filteredRestaurantCallback and the first argument 0 with
                // loadNearbyRestaurants, so the receiver cannot tell the two results apart by that
                // argument.
                filteredRestaurantCallback.onSuccess(0, response);
            }

            @Override
            public void onFailure(String failMsg) {
                filteredRestaurantCallback.onFailure(failMsg);
            }

            @Override
            public void onError(ApiException exception) {
                filteredRestaurantCallback.onError(exception);
            }

        });
    }

    @Override
    public void loadUnfinishedOrder(String token) {
        // The token comes from the caller, whereas UnfinishedOrderRequest reads
        // AppConstants.ACCESS_TOKEN itself.
        HashMap<String, String> params8 = new HashMap<>();
        params8.put("token", token);
        ApiClient.getDefaultInstance().get(ApiUrls.unCompleteOrderApi, params8,
                new com.zendero.user.util.ResultCallback<OrderUnfinishedEntity>() {

                    @Override
                    public void onSuccess(OrderUnfinishedEntity response) {
                        unfinishedOrderCallback.onSuccess(0, response);

                    }

                    @Override
                    public void onFailure(String failMsg) {
                        unfinishedOrderCallback.onFailure(failMsg);
                    }

                    @Override
                    public void onError(ApiException exception) {
                        unfinishedOrderCallback.onError(exception);
                    }
                });
    }

    @Override
    public void loadBusinessAreas(String cityId) {
        HashMap<String, String> params5 = new HashMap<>();
        // Sends the same request to the same endpoint as FirstClassAreaRequest.
        params5.put("city_id", cityId);
        ApiClient.getDefaultInstance().get(ApiUrls.businessAreaListApi, params5, new com.zendero.user.util.ResultCallback<List<FirstClassAreaBean>>() {

            @Override
            public void onSuccess(List<FirstClassAreaBean> response) {
                firstClassAreaCallback.onSuccess(0, response);
            }

            @Override
            public void onFailure(String failMsg) {
                firstClassAreaCallback.onFailure(failMsg);
            }

            @Override
            public void onError(ApiException exception) {
                firstClassAreaCallback.onError(exception);

            }
        });
    }

    @Override
    public void loadRecommendedRestaurants(String cityId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("city_id", cityId);
        // Builds the same request as RecommandRequest, including the debug-only shop_type.
        if(MyApplication.debugMode){
            params.put("shop_type", "2");
        }
        ApiClient.getDefaultInstance().get(ApiUrls.recommendShopApi, params, new com.zendero.user.util.ResultCallback<RecommandEntity>() {

            @Override
            public void onSuccess(RecommandEntity response) {
                recommandCallback.onSuccess(0, response);
            }

            @Override
            public void onFailure(String failMsg) {
                recommandCallback.onFailure(failMsg);
            }

            @Override
            public void onError(ApiException exception) {
                recommandCallback.onError(exception);
            }
        });
    }

}
