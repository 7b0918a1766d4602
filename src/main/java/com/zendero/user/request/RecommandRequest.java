/*
 * Fetches recommended restaurants for a city with a GET to ApiUrls.recommendShopApi and passes the
 * parsed RecommandEntity to the callback given at construction, with the code 0. Failures and
 * errors are relayed unchanged.
 */
package com.zendero.user.request;

import com.zendero.framework.library.exception.ApiException;
import com.zendero.user.MyApplication;
import com.zendero.user.bean.RecommandEntity;
import com.zendero.user.callback2.TextCallbackI;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.constant.ApiUrls;
import com.zendero.user.util.ApiClient;

import java.util.HashMap;

/**
 * 获取推荐餐厅请求类
 */
public class RecommandRequest implements TextCallbackI {

    private ResultCallback<RecommandEntity> callback;


    public RecommandRequest(ResultCallback<RecommandEntity> callback) {
        this.callback = callback;
    }

    @Override
    public void onTextSubmitted(String cityId) {
        HashMap<String, String> params10 = new HashMap<>();
        params10.put("city_id", cityId);
        // shop_type 2 is sent only while MyApplication.debugMode is set, so results can differ
        // between debug and other builds.
        if(MyApplication.debugMode){
            params10.put("shop_type", "2");
        }
        ApiClient.getDefaultInstance().get(ApiUrls.recommendShopApi, params10, new com.zendero.user.util.ResultCallback<RecommandEntity>() {

            @Override
            public void onSuccess(RecommandEntity response) {
                // The first argument is always 0, the same as
                // HomeDataRequest.loadRecommendedRestaurants.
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
