/*
 * Creates a payment order for the PLUS membership annual fee by posting a form to the payment
 * creation URL from ApiUrls, and returns the response string with code 1. The amount depends on
 * MyApplication.debugMode, and the order name and token are fixed values. Failure messages reach
 * onFailure and ApiError results reach onError.
 */
package com.zendero.user.request;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.MyApplication;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.constant.ApiUrls;
import com.zendero.user.bean.CommonRequestBean;
import com.zendero.user.callback2.RequestCallback;
import com.zendero.user.util.ApiClient;
import com.zendero.user.util.AppConstants;

import java.util.HashMap;

/**
 * PLUS会员年费支付 请求
 */
public class PayAmountRequest implements RequestCallback<CommonRequestBean> {

    private ResultCallback callback;

    public PayAmountRequest(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onRequest(CommonRequestBean commonRequestBean) {
        HashMap<String, String> map = new HashMap<>();
        // In debug mode the amount is "0.01". Otherwise it is 499, turned into the string "499" by
        // concatenation with "".
        if (MyApplication.debugMode) {
            map.put("amount", "0.01");
        } else {
            map.put("amount", 499 + "");
        }
        map.put("order_name", "示例商户-PLUS会员年费");
        // The token is read from AppConstants.ACCESS_TOKEN at call time, so a later change to it
        // affects only later requests.
        map.put("token", AppConstants.ACCESS_TOKEN);
        // postForm sends the map as form fields rather than as a JSON body.
        ApiClient.getDefaultInstance().postForm(ApiUrls.aliPayCreatePlusMemberApi, map,
                new com.zendero.user.util.ResultCallback<String>() {
                    @Override
                    public void onSuccess(String response) {
                        callback.onSuccess(1, response);
                    }

                    @Override
                    public void onFailure(String msg) {
                        new ApiError().setMessage(msg);
                        callback.onFailure(msg);
                    }

                    @Override
                    public void onError(ApiError error) {
                        callback.onError(error);
                    }
                });
    }
}
