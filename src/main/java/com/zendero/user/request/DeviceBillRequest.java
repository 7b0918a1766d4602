/*
 * Requests bill information for a device by appending the device id received in onTextReceived to
 * the order path, and returns the raw response string with code 1. Failure messages go to
 * onFailure and ApiError results to onError.
 */
package com.zendero.user.request;

import com.alibaba.fastjson.JSONObject;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.TextCallbackB;
import com.zendero.user.db.entity.NewUserEntity;
import com.zendero.user.newui.login.ACT_Login;
import com.zendero.user.util.ApiClient;

/**
 * 通过机器码获取账单 请求回调
 */
public class DeviceBillRequest implements TextCallbackB {

    private NewUserEntity user;
    private ResultCallback callback;

    public DeviceBillRequest(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onTextReceived(final String deviceId) {
        JSONObject object = new JSONObject();
        // The locally stored user entity is read into the user field on every call, replacing any
        // earlier value.
        user = ACT_Login.getLocalUserEntity();
        // The device id is concatenated directly into the path, and the params object stays empty.
        ApiClient.getDefaultInstance().getWithObjectParams("order/ctnorderinfo/getDeviceBillInfo/"
                + deviceId, object, new com.zendero.user.util.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                callback.onSuccess(1, response);
            }

            @Override
            public void onFailure(String msg) {
                ApiError apiError = new ApiError();
                apiError.setMessage(msg);
                callback.onFailure(msg);
            }

            @Override
            public void onError(ApiError error) {
                callback.onError(error);
            }
        });
    }
}
