/*
 * Queries shops through the same shop-by-styles GET as RestaurantSearchRequest, but builds the
 * parameters from a ShopQueryEntity. It adds only the filters that are filled in and uses default
 * coordinates when they are missing. The parsed restaurant list reaches the callback with code 0,
 * and failure messages and ApiError results pass through unchanged.
 */
package com.zendero.user.request;

import android.text.TextUtils;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.MyApplication;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.constant.ApiUrls;
import com.zendero.user.bean.RestaurantListEntity;
import com.zendero.user.bean.ShopQueryEntity;
import com.zendero.user.callback.ShopQueryCallback;
import com.zendero.user.util.ApiClient;

import java.util.HashMap;
import java.util.List;

public class ShopQueryRequest implements ShopQueryCallback {

    private ResultCallback<List<RestaurantListEntity>> callback;

    public ShopQueryRequest(ResultCallback<List<RestaurantListEntity>> callback) {
        this.callback = callback;
    }

    @Override
    public void queryShop(ShopQueryEntity entity) {
        HashMap<String, String> map = new HashMap<>();
        // A null entity sends no parameters at all, not even the coordinate defaults or shop_type.
        if (entity != null) {
            // TextUtils.isEmpty is true for both null and "", so a field set to "" is left out
            // just like a missing one.
            if (entity.dine_time != null && !TextUtils.isEmpty(entity.dine_time)) {
                map.put("dine_time", entity.dine_time);
            }
            if (entity.dish_style != null && !TextUtils.isEmpty(entity.dish_style)) {
                map.put("dish_style", entity.dish_style);
            }
            // Coordinates are always sent when the entity is non-null. An empty lat becomes
            // "22.123456" and an empty lng becomes "111.123456", so an entity with only dish_style
            // set still carries both keys.
            if (entity.lat != null && !TextUtils.isEmpty(entity.lat)) {
                map.put("lat", entity.lat);
            } else {
                map.put("lat", "22.123456");
            }
            if (entity.lng != null && !TextUtils.isEmpty(entity.lng)) {
                map.put("lng", entity.lng);
            } else {
                map.put("lng", "111.123456");
            }
            if (entity.repast_style != null && !TextUtils.isEmpty(entity.repast_style)) {
                map.put("repast_style", entity.repast_style);
            }
            // When MyApplication.debugMode is set, shop_type "2" is added, matching
            // RestaurantSearchRequest.
            if (MyApplication.debugMode) {
                map.put("shop_type", "2");
            }
        }

        ApiClient.getDefaultInstance().get(ApiUrls.shopByStylesApi, map,
                new com.zendero.user.util.ResultCallback<List<RestaurantListEntity>>() {
                    @Override
                    public void onSuccess(List<RestaurantListEntity> response) {
                        callback.onSuccess(0, response);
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
