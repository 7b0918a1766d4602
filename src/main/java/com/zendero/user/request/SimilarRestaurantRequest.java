/*
 * Loads a page of restaurants near a position with a GET. The token is added only when one is set,
 * and the page number and size come from the parameter object. Missing coordinates are replaced by
 * fixed defaults. The list of RestaurantListEntity is relayed with code 0, and failure and error
 * are passed through.
 */
package com.zendero.user.request;

import android.text.TextUtils;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.user.bean.RestaurantListEntity;
import com.zendero.user.bean.SimilarRestaurantParam;
import com.zendero.user.callback2.ValueCallback2;
import com.zendero.user.constant.ApiUrls;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.util.ApiClient;
import com.zendero.user.util.AppConstants;

import java.util.HashMap;
import java.util.List;

/**
 * 分页查看餐厅列表
 */
public class SimilarRestaurantRequest implements ValueCallback2<SimilarRestaurantParam> {
    private ResultCallback callback;

    public SimilarRestaurantRequest(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onValue(SimilarRestaurantParam body) {
        HashMap<String, String> params = new HashMap<>();

        // When there is no token, the token key is left out entirely rather than sent empty.
        if (!TextUtils.isEmpty(StringUtils.nullToEmpty(AppConstants.ACCESS_TOKEN))) {
            params.put("token", AppConstants.ACCESS_TOKEN);
        }
        // A null parameter object sends at most the token: no paging and no coordinates.
        if (body != null) {
            // Page values are turned into text by concatenation, e.g. 2 becomes "2".
            params.put("page_num", body.getPage_num() + "");
            params.put("page_size", body.getPage_size() + "");
            // Latitude and longitude fall back independently, so a set lat with an empty lng sends
            // the given lat together with the default lng.
            if (!TextUtils.isEmpty(body.getLat())) {
                params.put("lat", body.getLat());
            } else {
                params.put("lat", "22.123456");
            }

            if (!TextUtils.isEmpty(body.getLng())) {
                params.put("lng", body.getLng());
            } else {
                params.put("lng", "111.123456");
            }
        }

        ApiClient.getDefaultInstance().get(ApiUrls.shopCollectListApi, params, new com.zendero.user.util.ResultCallback<List<RestaurantListEntity>>() {
            @Override
            public void onSuccess(List<RestaurantListEntity> o) {
                callback.onSuccess(0,o);
            }

            @Override
            public void onFailure(String s) {
                callback.onFailure(s);
            }

            @Override
            public void onError(ApiError e) {
                callback.onError(e);
            }
        });
    }
}
