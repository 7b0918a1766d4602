/*
 * Handles red-envelope (coupon) requests for the user. requestRedEnvelope branches on the bean's
 * request type: 0 fetches the user's coupons with a GET, and 1 posts a coupon id and user id to
 * the rebate URL. Both branches report a UserCouponEntity to couponCallback. loadRedEnvelopeCount
 * fetches a count as a string for stringCallback. Every request carries the access token.
 */
package com.zendero.user.request;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.bean.RedEnvelopeEntity;
import com.zendero.user.bean.UserCouponEntity;
import com.zendero.user.constant.ApiUrls;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback.RedEnvelopeCallback;

import com.zendero.user.util.ApiClient;
import com.zendero.user.util.AppConstants;

import java.util.HashMap;

/**
 * 功能描述：获取红包请求
 */

public class RedEnvelopeRequest implements RedEnvelopeCallback {
    /**
     * Both requestRedEnvelope branches share this callback and both use code 1, so the callback
     * alone does not show which branch answered.
     */
    private ResultCallback couponCallback;
    /**
     * Receives only the count string, always with code 0. Failures arrive through onError.
     */
    private ResultCallback stringCallback;

    public RedEnvelopeRequest(ResultCallback<UserCouponEntity> couponCallback, ResultCallback stringCallback) {
        this.couponCallback = couponCallback;
        this.stringCallback = stringCallback;
    }

    @Override
    public void requestRedEnvelope(RedEnvelopeEntity bean) {
        HashMap<String, String> params = new HashMap<String, String>();
        // The token is added before the switch, so both branches send it.
        params.put("token", AppConstants.ACCESS_TOKEN);
        // Only types 0 and 1 are handled. Any other value sends nothing, and no callback fires.
        switch (bean.getRequestType()) {
            case 0:
                ApiClient.getDefaultInstance().get(ApiUrls.userCouponApi, params, new com.zendero.user.util.ResultCallback<UserCouponEntity>() {
                    @Override
                    public void onSuccess(UserCouponEntity result) {
                        couponCallback.onSuccess(1, result);
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        couponCallback.onFailure(errorMsg);
                    }

                    @Override
                    public void onError(ApiError error) {
                        couponCallback.onError(error);
                    }
                });
                break;
            case 1:
                // coupon_id and user_id are added only in this branch, so the GET in case 0 sends
                // the token alone.
                params.put("coupon_id", bean.getCoupon_id());
                params.put("user_id", bean.getUser_id());
                // The fields are posted as a form, and the response is parsed into the same entity
                // type as the coupon list.
                ApiClient.getDefaultInstance().postForm(ApiUrls.sendRebateAmountApi, params, new com.zendero.user.util.ResultCallback<UserCouponEntity>() {
                    @Override
                    public void onSuccess(UserCouponEntity result) {
                        couponCallback.onSuccess(1, result);
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        couponCallback.onFailure(errorMsg);
                    }

                    @Override
                    public void onError(ApiError error) {
                        couponCallback.onError(error);
                    }
                });
                break;
        }
    }

    @Override
    public void loadRedEnvelopeCount() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("token", AppConstants.ACCESS_TOKEN);
        // The count comes back as a raw string, and parsing it is left to the caller.
        ApiClient.getDefaultInstance().get(ApiUrls.userCouponNumApi, params, new com.zendero.user.util.ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                stringCallback.onSuccess(0, result);
            }

            @Override
            public void onFailure(String errorMsg) {
                // The failure text is wrapped in an ApiError and sent through onError. The coupon
                // branches instead use onFailure.
                ApiError error = new ApiError();
                error.setMessage(errorMsg);
                stringCallback.onError(error);
            }

            @Override
            public void onError(ApiError error) {
                stringCallback.onError(error);
            }
        });
    }
}
