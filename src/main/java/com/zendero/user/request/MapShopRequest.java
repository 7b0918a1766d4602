/*
 * Searches restaurants for the map view with a form POST to ApiUrls.shopByNameMapApi and hands the
 * resulting list to the callback with code 1. The form combines fields from an optional
 * MapShopReqEntity with fixed fields. Failures go to onFailure or onError unchanged.
 */
package com.zendero.user.request;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.MyApplication;
import com.zendero.user.constant.ApiUrls;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.bean.MapShopReqEntity;
import com.zendero.user.bean.RestaurantListEntity;
import com.zendero.user.callback2.ValueCallback2;
import com.zendero.user.util.ApiClient;


import java.util.HashMap;
import java.util.List;

public class MapShopRequest implements ValueCallback2<MapShopReqEntity> {

    private ResultCallback<List<RestaurantListEntity>> callback;

    public MapShopRequest(ResultCallback<List<RestaurantListEntity>> callback) {
        this.callback = callback;
    }

    @Override
    public void onValue(MapShopReqEntity mapShopReqEntity) {
        HashMap<String, String> map = new HashMap<String, String>();
        // A null request entity sends no city, location or name fields, leaving only page_size
        // and, when the debug flag is set, shop_type.
        if (mapShopReqEntity != null) {
            map.put("city_id", mapShopReqEntity.city_id);
            map.put("lat", mapShopReqEntity.lat);
            map.put("lng", mapShopReqEntity.lng);
            map.put("shop_name", mapShopReqEntity.shop_name);
        }
        // shop_type is added only when MyApplication.debugMode is true, so the search sent can
        // differ with that flag.
        if (MyApplication.debugMode) {
            map.put("shop_type", "2");
        }
        // page_size is always sent as "0", whatever the entity holds.
        map.put("page_size", "0");
        ApiClient.getDefaultInstance().postForm(ApiUrls.shopByNameMapApi, map, new com.zendero.user.util.ResultCallback<List<RestaurantListEntity>>() {
            @Override
            public void onSuccess(List<RestaurantListEntity> list) {
                callback.onSuccess(1, list);
            }

            @Override
            public void onFailure(String errorInfo) {
                callback.onFailure(errorInfo);
            }

            @Override
            public void onError(ApiError error) {
                callback.onError(error);
            }
        });

    }


}
