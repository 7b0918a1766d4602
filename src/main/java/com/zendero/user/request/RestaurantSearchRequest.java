/*
 * Searches restaurants by sending location, style, dining time, party size and paging values as
 * query parameters of a GET to the shop-by-styles URL, and returns the list with code 1.
 * ShopQueryRequest uses the same URL but sends a subset of these keys with defaults and reports
 * code 0 instead. Failure messages and ApiError results pass through unchanged.
 */
package com.zendero.user.request;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.MyApplication;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.constant.ApiUrls;
import com.zendero.user.bean.RestaurantListEntity;
import com.zendero.user.callback.RestaurantSearchCallback;
import com.zendero.user.util.ApiClient;

import java.util.HashMap;
import java.util.List;

public class RestaurantSearchRequest implements RestaurantSearchCallback {

    private ResultCallback<List<RestaurantListEntity>> callback;

    public RestaurantSearchRequest(ResultCallback<List<RestaurantListEntity>> callback) {
        this.callback = callback;
    }

    @Override
    public void search(String cityId, String lng, String lat, String repastStyle,
                       String dishStyle, String code, String dineTime, String peopleNum,
                       String pageNum, String pageSize) {
        // All ten arguments are put as given, with no empty checks, so null or empty values reach
        // the client unchanged.
        HashMap<String, String> map = new HashMap<>();
        map.put("city_id", cityId);
        map.put("lng", lng);
        map.put("lat", lat);
        map.put("repast_style", repastStyle);
        map.put("dish_style", dishStyle);
        map.put("code", code);
        map.put("dine_time", dineTime);
        // The party size is sent under the key prople_num.
        map.put("prople_num", peopleNum);
        map.put("page_num", pageNum);
        map.put("page_size", pageSize);
        // When MyApplication.debugMode is set, shop_type "2" is added to every search.
        if (MyApplication.debugMode) {
            map.put("shop_type", "2");
        }
        ApiClient.getDefaultInstance().get(ApiUrls.shopByStylesApi, map,
                new com.zendero.user.util.ResultCallback<List<RestaurantListEntity>>() {
                    @Override
                    public void onSuccess(List<RestaurantListEntity> response) {
                        callback.onSuccess(1, response);
                    }

                    @Override
                    public void onFailure(String msg) {
                        callback.onFailure(msg);
                    }

                    @Override
                    public void onError(ApiError error) {
                        callback.onError(error);
                    }
                });
    }
}
