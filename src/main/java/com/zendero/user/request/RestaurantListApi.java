/*
 * Serves three lookups for restaurant browsing, each reporting to its own ResultCallback fixed at
 * construction. loadRestaurantInfo sends the whole filter entity as a GET query to the shop
 * screening endpoint. loadRepastList fetches repast entries for a city, and loadFirstClassAreas
 * fetches business areas for a city. The calls share no state besides these callbacks, so they may
 * run in any order, and none of them adds a token parameter.
 */
package com.zendero.user.request;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.MyApplication;
import com.zendero.user.bean.FirstClassAreaBean;
import com.zendero.user.bean.RepastListEntity;
import com.zendero.user.bean.RequestRestaurantEntity;
import com.zendero.user.bean.RestaurantListEntity;
import com.zendero.user.callback.RestaurantCallback;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.constant.ApiUrls;
import com.zendero.user.util.ApiClient;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RestaurantListApi implements RestaurantCallback {
    /**
     * Receives results of loadRestaurantInfo only.
     */
    private ResultCallback<List<RestaurantListEntity>> restaurantCallback;
    /**
     * Receives results of loadRepastList only.
     */
    private ResultCallback<ArrayList<RepastListEntity>> repastCallback;
    /**
     * Receives results of loadFirstClassAreas only.
     */
    private ResultCallback<ArrayList<FirstClassAreaBean>> areaCallback;

    /**
     * Each callback is dereferenced only inside the response handlers of its own load method, so
     * one that is never loaded is never touched.
     */
    public RestaurantListApi(ResultCallback<List<RestaurantListEntity>> restaurantCallback, ResultCallback<ArrayList<RepastListEntity>> repastCallback, ResultCallback<ArrayList<FirstClassAreaBean>> areaCallback) {
        this.restaurantCallback = restaurantCallback;
        this.repastCallback = repastCallback;
        this.areaCallback = areaCallback;
    }

    @Override
    public void loadRestaurantInfo(RequestRestaurantEntity requestRestaurantEntity) {
        HashMap<String, String> paramByMap = new HashMap<>();
        // Each field is copied as it stands, with no conversion; HashMap keeps a null field as a
        // null value under its key.
        paramByMap.put("area_id", requestRestaurantEntity.area_id);
        paramByMap.put("business_area", requestRestaurantEntity.business_area);
        paramByMap.put("business_status", requestRestaurantEntity.business_status);
        paramByMap.put("category_id", requestRestaurantEntity.category_id);
        paramByMap.put("city_id", requestRestaurantEntity.city_id);
        paramByMap.put("dinner_num", requestRestaurantEntity.dinner_num);
        paramByMap.put("dish_style", requestRestaurantEntity.dish_style);
        paramByMap.put("lat", requestRestaurantEntity.lat);
        paramByMap.put("lng", requestRestaurantEntity.lng);
        paramByMap.put("order_type", requestRestaurantEntity.order_type);
        paramByMap.put("page_num", requestRestaurantEntity.page_num);
        paramByMap.put("page_size", requestRestaurantEntity.page_size);
        paramByMap.put("parking", requestRestaurantEntity.parking);
        paramByMap.put("shop_repast", requestRestaurantEntity.shop_repast);
        paramByMap.put("shop_name", requestRestaurantEntity.shop_name);
        paramByMap.put("room_status", requestRestaurantEntity.room_status);
        paramByMap.put("wifi", requestRestaurantEntity.wifi);
        paramByMap.put("work_meal_shop", requestRestaurantEntity.work_meal_shop);
        paramByMap.put("business_type", requestRestaurantEntity.business_type);

        // 测试环境 传这个字段
        if (MyApplication.debugMode) {
            // Only set when MyApplication.debugMode is true; otherwise the query carries no
            // shop_type key, since the entity's fields never supply one.
            paramByMap.put("shop_type", "2");
        }


        ApiClient.getDefaultInstance().get(ApiUrls.screenShopListApi,paramByMap,new com.zendero.user.util.ResultCallback<List<RestaurantListEntity>>() {
            @Override
            public void onSuccess(List<RestaurantListEntity> restaurantListEntities) {
                // Success code 1 is passed along with the parsed restaurant list.
                restaurantCallback.onSuccess(1, restaurantListEntities);
            }

            @Override
            public void onFailure(String errorMsg) {
                restaurantCallback.onFailure(errorMsg);
            }

            @Override
            public void onError(ApiError apiError) {
                restaurantCallback.onError(apiError);
            }
        });
    }

    @Override
    public void loadRepastList(String cityId) {
        HashMap<String, String> paramByMap = new HashMap<>();
        // The city id is the only parameter, copied as given.
        paramByMap.put("city_id", cityId);
        ApiClient.getDefaultInstance().get(ApiUrls.repastListApi,paramByMap,new com.zendero.user.util.ResultCallback<ArrayList<RepastListEntity>>() {
            @Override
            public void onSuccess(ArrayList<RepastListEntity> repastListEntities) {
                repastCallback.onSuccess(1, repastListEntities);
            }

            @Override
            public void onFailure(String errorMsg) {
                repastCallback.onFailure(errorMsg);
            }

            @Override
            public void onError(ApiError apiError) {
                repastCallback.onError(apiError);
            }
        });
    }

    @Override
    public void loadFirstClassAreas(String cityId) {
        HashMap<String, String> paramByMap = new HashMap<>();
        // Same single city_id query as loadRepastList, but against the business area endpoint and
        // with results going to areaCallback.
        paramByMap.put("city_id", cityId);
        ApiClient.getDefaultInstance().get(ApiUrls.businessAreaListApi,paramByMap,new com.zendero.user.util.ResultCallback<ArrayList<FirstClassAreaBean>>() {
            @Override
            public void onSuccess(ArrayList<FirstClassAreaBean> firstClassAreaBeans) {
                areaCallback.onSuccess(1, firstClassAreaBeans);
            }

            @Override
            public void onFailure(String errorMsg) {
                areaCallback.onFailure(errorMsg);
            }

            @Override
            public void onError(ApiError apiError) {
                areaCallback.onError(apiError);
            }
        });
    }
}
