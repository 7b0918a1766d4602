/*
 * Fetches a page of restaurants for a shop when onValue delivers a SimilarRestaurantParam. It
 * sends a GET with the token, the paging values and a position, then passes the list of
 * RestaurantListEntity, or the failure, to the ResultCallback from construction.
 */
package com.zendero.user.request;

import android.text.TextUtils;

import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.user.bean.RestaurantListEntity;
import com.zendero.user.bean.SimilarRestaurantParam;
import com.zendero.user.callback2.ValueCallback2;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.constant.ApiUrls;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.util.ApiClient;
import com.zendero.user.util.AppConstants;

import java.util.HashMap;
import java.util.List;

public class SimilarRestaurantRequest2 implements ValueCallback2<SimilarRestaurantParam> {
    private ResultCallback callback;

    public SimilarRestaurantRequest2(ResultCallback resultCallback) {
        this.callback = resultCallback;
    }

    @Override
    public void onValue(SimilarRestaurantParam param) {
        // Collects the GET parameters; with a null param and an empty token this stays empty and
        // the request goes out with no parameters.
        HashMap params = new HashMap<>();
        // The token is added only when it is non-empty, so the request can still be sent without
        // one.
        if(!TextUtils.isEmpty(StringUtils.safeString(AppConstants.ACCESS_TOKEN)))
            params.put("token", AppConstants.ACCESS_TOKEN);
        if(param != null) {
            // shop_id is put as returned, while page number and size are turned into text by
            // concatenation; for example, page 2 with size 10 sends "2" and "10".
            params.put("shop_id",param.getShop_id());
            params.put("page_num",param.getPage_num()+"");
            params.put("page_size",param.getPage_size()+"");
            // Fall back to a fixed position when the caller has no location
            if (!TextUtils.isEmpty(param.getLat()))
                params.put("lat", param.getLat());
            else
                params.put("lat", "22.123456");
            // lat and lng fall back independently, so a param with a latitude but no longitude
            // sends the real latitude paired with the fixed longitude.
            if (!TextUtils.isEmpty(param.getLng()))
                params.put("lng", param.getLng());
            else
                params.put("lng", "111.123456");
        }
        ApiClient.getDefaultInstance().get(ApiUrls.allShopByBusinessIdApi, params, new com.zendero.user.util.ResultCallback<List<RestaurantListEntity>>() {
            @Override
            public void onSuccess(List<RestaurantListEntity> result) {
                // Unlike the other requests here, success is reported with code 0, which the
                // receiving callback may use to tell this result apart.
                callback.onSuccess(0,result);
            }

            @Override
            public void onFailure(String failureMessage) {
                callback.onFailure(failureMessage);
            }

            @Override
            public void onError(ApiError error) {
                callback.onError(error);
            }
        });
    }
}
