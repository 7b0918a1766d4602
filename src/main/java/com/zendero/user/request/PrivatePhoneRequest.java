/*
 * Requests a call-out phone number for an order when onList delivers the order id. It sends the id
 * with the access token as GET parameters and passes the parsed PrivatePhoneEntity, or the
 * failure, to the ResultCallback given at construction.
 */
package com.zendero.user.request;

import com.zendero.user.bean.PrivatePhoneEntity;
import com.zendero.user.callback2.ListCallback;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.constant.ApiUrls;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.util.ApiClient;
import com.zendero.user.util.AppConstants;

import java.util.HashMap;

public class PrivatePhoneRequest implements ListCallback<String> {
    private ResultCallback<PrivatePhoneEntity> callback;

    public PrivatePhoneRequest(ResultCallback<PrivatePhoneEntity> resultCallback) {
        this.callback = resultCallback;
    }

    @Override
    public void onList(String order_id) {
        // The request is built fresh on each call, and only the token and order id go into it.
        HashMap<String, String> params = new HashMap<>();
        params.put("token", AppConstants.ACCESS_TOKEN);
        params.put("order_id", order_id);
        ApiClient.getDefaultInstance().get(ApiUrls.setCallOutPhoneApi, params, new com.zendero.user.util.ResultCallback<PrivatePhoneEntity>() {
            @Override
            public void onSuccess(PrivatePhoneEntity bean) {
                // Success is tagged with code 1, and the bean is passed on without a null check.
                callback.onSuccess(1,bean);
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
