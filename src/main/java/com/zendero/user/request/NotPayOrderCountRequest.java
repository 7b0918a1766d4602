/*
 * Fetches the count of the user's unpaid orders using the access token and reports it to the
 * listener as a string with code 1, passing failure text and errors through.
 */
package com.zendero.user.request;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.bean.NotPayOrderEntity;
import com.zendero.user.callback2.VoidCallbackI;
import com.zendero.user.constant.ApiUrls;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.util.ApiClient;
import com.zendero.user.util.AppConstants;

import java.util.HashMap;

public class NotPayOrderCountRequest implements VoidCallbackI {
    private ResultCallback callback;

    public NotPayOrderCountRequest(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onReset() {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", AppConstants.ACCESS_TOKEN);
        ApiClient.getDefaultInstance().get(ApiUrls.notPayOrderApi, params, new com.zendero.user.util.ResultCallback<NotPayOrderEntity>() {
            @Override
            public void onSuccess(NotPayOrderEntity o) {
                // Concatenating order_num with an empty string hands the listener text rather than
                // a number, e.g. 5 becomes "5".
                callback.onSuccess(1, o.order_num + "");
            }

            @Override
            public void onFailure(String s) {
                ApiError ae = new ApiError();
                ae.setMessage(s);
                callback.onFailure(s);
            }

            @Override
            public void onError(ApiError e) {
                callback.onError(e);
            }
        });
    }
}
