/*
 * When onFinished fires, requests a list from ApiUrls.systemParamByCodeApi using a fixed code and
 * hands the decoded List<DiningGrounds> to the callback with code 1. Failures and errors are
 * relayed unchanged.
 */
package com.zendero.user.request;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.constant.ApiUrls;

import com.zendero.user.bean.DiningGrounds;
import com.zendero.user.callback2.VoidCallbackB;
import com.zendero.user.util.ApiClient;
import com.zendero.user.util.ResultCallback;

import java.util.HashMap;
import java.util.List;

public class DiningGroundsRequest implements VoidCallbackB {
    private com.zendero.user.callback3.ResultCallback callback;

    public DiningGroundsRequest(com.zendero.user.callback3.ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFinished() {
        HashMap<String, String> params = new HashMap<>();
        // The code value is fixed and no caller input reaches this request, so every call sends
        // the same query.
        params.put("code", "300");

        ApiClient.getDefaultInstance().get(ApiUrls.systemParamByCodeApi, params, new com.zendero.user.util.ResultCallback<List<DiningGrounds>>() {
            @Override
            public void onSuccess(List<DiningGrounds> result) {
                // Raw callback type, so the receiver must cast the result back to
                // List<DiningGrounds>.
                callback.onSuccess(1, result);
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
