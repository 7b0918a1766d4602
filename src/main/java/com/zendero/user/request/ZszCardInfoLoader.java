/*
 * Loads a ZszCardInfoEntity with a GET to ApiUrls.cardByUserApi, sending only the access token,
 * and reports it through a raw callback3 ResultCallback. reload builds the map and ApiClient's
 * default instance sends it; success reaches the listener tagged 0.
 */
package com.zendero.user.request;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.bean.ZszCardInfoEntity;
import com.zendero.user.callback.ReloadCallback;
import com.zendero.user.constant.ApiUrls;

import com.zendero.user.util.ApiClient;
import com.zendero.user.util.AppConstants;
import com.zendero.user.util.ResultCallback;

import java.util.HashMap;

public class ZszCardInfoLoader implements ReloadCallback {

    private com.zendero.user.callback3.ResultCallback callback;

    public ZszCardInfoLoader(com.zendero.user.callback3.ResultCallback callback){
        this.callback = callback;
    }

    @Override
    public void reload() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("token", AppConstants.ACCESS_TOKEN);
        ApiClient.getDefaultInstance().get(ApiUrls.cardByUserApi, params, new ResultCallback<ZszCardInfoEntity>() {
            @Override
            public void onSuccess(ZszCardInfoEntity result) {
                callback.onSuccess(0,result);
            }

            @Override
            public void onFailure(String code) {
                // The failure code becomes the message of a new ApiError passed to onError, so
                // failures and transport errors arrive through the same method and onFailure is
                // never called.
                ApiError error = new ApiError();
                error.setMessage(code);
                callback.onError(error);
            }

            @Override
            public void onError(ApiError error) {
                callback.onError(error);
            }
        });
    }
}
