/*
 * Fetches one coupon's detail by appending the id to the payservice/ctncoupon/ path and issuing a
 * GET with an empty parameter map. The reply is decoded as a CouponDetailBean.
 */
package com.zendero.user.request;

import com.zendero.framework.library.error.ApiError;

import com.zendero.user.bean.CouponDetailBean;
import com.zendero.user.callback2.DetailCallback;
import com.zendero.user.util.ApiClient;
import com.zendero.user.util.ResultCallback;

import java.util.HashMap;

/**
 * Sends one coupon-detail request per onDetail call and relays the outcome to the com.zendero.user.callback3.ResultCallback
 * passed to the constructor; success is reported with code 1.
 */
public class CouponDetailRequest implements DetailCallback {

    /**
     * Raw ResultCallback type, so onSuccess hands over the CouponDetailBean as an untyped value
     * that the receiver must cast.
     */
    private com.zendero.user.callback3.ResultCallback callback;

    public CouponDetailRequest(com.zendero.user.callback3.ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onDetail(final String id) {
        HashMap<String, String> params = new HashMap<>();
        // The id is concatenated without encoding, so a null id ends the path in "null" and a
        // slash inside the id adds path segments.
        ApiClient.getDefaultInstance().get("payservice/ctncoupon/" + id, params, new com.zendero.user.util.ResultCallback<CouponDetailBean>() {
            @Override
            public void onSuccess(CouponDetailBean result) {
                callback.onSuccess(1, result);
            }

            @Override
            public void onFailure(String msg) {
                ApiError error = new ApiError();
                error.setMessage(msg);
                // The plain message is passed to onFailure, so the caller sees this case through
                // onFailure and not onError.
                callback.onFailure(msg);
            }

            @Override
            public void onError(ApiError error) {
                callback.onError(error);
            }
        });
    }
}
