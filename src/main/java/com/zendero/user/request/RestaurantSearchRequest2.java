/*
 * Runs a filtered restaurant search. onRestaurantRequest copies the filter fields of a
 * RequestRestaurantEntity into a GET to ApiUrls.screenShopListApi and hands the parsed
 * List<RestaurantListEntity> to the callback given at construction, with the code 0. Failures and
 * errors pass through unchanged. TIME logs at the start and on success bracket the request.
 */
package com.zendero.user.request;

import com.zendero.framework.library.exception.ApiException;
import com.zendero.framework.library.common.log.Logger;
import com.zendero.framework.library.common.util.DateUtil;
import com.zendero.user.MyApplication;
import com.zendero.user.bean.RequestRestaurantEntity;
import com.zendero.user.bean.RestaurantListEntity;
import com.zendero.user.callback2.RestaurantRequestCallback;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.constant.ApiUrls;
import com.zendero.user.util.ApiClient;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 筛选餐厅请求类
 */
public class RestaurantSearchRequest2 implements RestaurantRequestCallback{

    private ResultCallback<List<RestaurantListEntity>> callback;


    public RestaurantSearchRequest2(ResultCallback<List<RestaurantListEntity>> callback) {
        this.callback = callback;
    }

    @Override
    public void onRestaurantRequest(RequestRestaurantEntity entity) {
        // Logs the start time at error level under the tag TIME. The log in onSuccess gives the
        // matching end time.
        Logger.e("TIME",DateUtil.format(new Date(), "yyyy-MM-dd HH:mm:ss"));
        // entity must not be null, because reading its fields would throw a NullPointerException.
        // Each field is copied as it is, so null fields become null map values.
        HashMap<String, String> params11 = new HashMap<>();
        params11.put("area_id", entity.area_id);
        params11.put("business_area", entity.business_area);
        params11.put("business_status", entity.business_status);
        params11.put("city_id", entity.city_id);
        params11.put("dinner_num", entity.dinner_num);
        params11.put("dish_style", entity.dish_style);
        params11.put("lat", entity.lat);
        params11.put("lng", entity.lng);
        params11.put("order_type", entity.order_type);
        params11.put("page_num", entity.page_num);
        params11.put("page_size", entity.page_size);
        params11.put("parking", entity.parking);
        params11.put("shop_repast", entity.shop_repast);
        params11.put("shop_name", entity.shop_name);
        // work_meal_shop, is_zsz and is_discount are sent here but not by
        // HomeDataRequest.loadRestaurant, so the two searches can return different lists for the
        // same entity.
        params11.put("work_meal_shop", entity.work_meal_shop);
        params11.put("business_type", entity.business_type);
        params11.put("is_zsz", entity.is_zsz);
        params11.put("is_discount", entity.is_discount);
        params11.put("room_status", entity.room_status);
        params11.put("wifi", entity.wifi);
        // shop_type is added, with the value 2, only while MyApplication.debugMode is set.
        // Otherwise the key is absent.
        if(MyApplication.debugMode){
            params11.put("shop_type", "2");
        }
        ApiClient.getDefaultInstance().get(ApiUrls.screenShopListApi, params11, new com.zendero.user.util.ResultCallback<List<RestaurantListEntity>>() {

            @Override
            public void onSuccess(List<RestaurantListEntity> response) {
                Logger.e("TIME",DateUtil.format(new Date(), "yyyy-MM-dd HH:mm:ss"));
                // Always reports 0, so the receiver cannot tell which page or filter produced the
                // list without tracking that itself.
                callback.onSuccess(0, response);
            }

            @Override
            public void onFailure(String failMsg) {
                callback.onFailure(failMsg);
            }

            @Override
            public void onError(ApiException exception) {
                callback.onError(exception);
            }
        });
    }
}
