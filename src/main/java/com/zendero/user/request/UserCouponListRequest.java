/*
 * Fetches a page of the user's coupons. onResult sends current, size and type as a GET to
 * company/ctnusercoupon/getUserCouponList and passes the raw string reply to the callback with
 * code 1. Failures reach onFailure with just the message, and errors pass through unchanged.
 */
package com.zendero.user.request;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.common.util.StringUtils;

import com.zendero.user.callback2.TextTripleCallbackB;
import com.zendero.user.util.ApiClient;
import com.zendero.user.util.ResultCallback;

import java.util.HashMap;

public class UserCouponListRequest implements TextTripleCallbackB {

    private com.zendero.user.callback3.ResultCallback callback;

    public UserCouponListRequest(com.zendero.user.callback3.ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(String current, String size, String type) {
        HashMap<String, String> params = new HashMap<>();
        // nullToEmpty turns a null argument into an empty value rather than a null map entry, so
        // all three keys are present in every request.
        params.put("current", StringUtils.nullToEmpty(current));
        params.put("size", StringUtils.nullToEmpty(size));
        params.put("type", StringUtils.nullToEmpty(type));

        ApiClient.getDefaultInstance().get("company/ctnusercoupon/getUserCouponList", params, new com.zendero.user.util.ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The reply stays a raw string, and decoding it is left to the callback.
                callback.onSuccess(1, result);
            }

            @Override
            public void onFailure(String msg) {
                ApiError error = new ApiError();
                error.setMessage(msg);
                callback.onFailure(msg);
            }

            @Override
            public void onError(ApiError error) {
                callback.onError(error);
            }
        });
    }
}
