/*
 * Performs a GET to the control data URL from ApiUrls, passing the channelId argument as the token
 * query parameter, and returns a FirstOrderEntity with code 1. Every failure is reported through
 * onError, and plain messages are wrapped in an ApiError first.
 */
package com.zendero.user.request;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.constant.ApiUrls;
import com.zendero.user.bean.FirstOrderEntity;
import com.zendero.user.callback.MessageCallback;
import com.zendero.user.util.ApiClient;

import java.util.HashMap;

/**
 * 首单 请求回调
 */
public class FirstOrderRequest implements MessageCallback {

    private ResultCallback callback;

    public FirstOrderRequest(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void loadControlData(String channelId) {
        HashMap<String, String> map = new HashMap<String, String>();
        // The channelId value is sent under the key token, not under a channel key.
        map.put("token", channelId);
        ApiClient.getDefaultInstance().get(ApiUrls.controlDataApi, map,
                new com.zendero.user.util.ResultCallback<FirstOrderEntity>() {
                    @Override
                    public void onSuccess(FirstOrderEntity response) {
                        callback.onSuccess(1, response);
                    }

                    @Override
                    public void onFailure(String msg) {
                        // Wrapping the message keeps a single error path for the caller, so
                        // onFailure on the callback is never invoked here.
                        ApiError apiError = new ApiError();
                        apiError.setMessage(msg);
                        callback.onError(apiError);
                    }

                    @Override
                    public void onError(ApiError error) {
                        callback.onError(error);
                    }
                });
    }
}
