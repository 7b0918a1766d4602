/*
 * Asks the server for the balance check of an order and passes the answer to a view. checkBalance
 * sends a GET with the order id and the shared access token, then forwards the parsed
 * CheckBalanceEntity with code 1. A failure message goes to onFailure, and an ApiError goes to
 * onError.
 */
package com.zendero.user.request;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.bean.CheckBalanceEntity;
import com.zendero.user.callback.CheckBalanceCallback;
import com.zendero.user.constant.ApiUrls;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.util.ApiClient;
import com.zendero.user.util.AppConstants;

import java.util.HashMap;

public class CheckBalancePresenter implements CheckBalanceCallback {
    private ResultCallback view;

    public CheckBalancePresenter(ResultCallback view) {
        this.view = view;
    }

    @Override
    public void checkBalance(String orderId) {
        String url = ApiUrls.checkBalanceApi;
        HashMap<String, String> paramMap = new HashMap<>();
        // orderId is put in as given, without the toSafeString wrapping other presenters use.
        paramMap.put("order_id", orderId);
        // The token is whatever AppConstants holds at the moment of the call, so the request
        // carries the login state current at that time.
        paramMap.put("token", AppConstants.ACCESS_TOKEN);
        ApiClient.getDefaultInstance().get(url, paramMap, new com.zendero.user.util.ResultCallback<CheckBalanceEntity>() {
            @Override
            public void onSuccess(CheckBalanceEntity result) {
                view.onSuccess(1, result);
            }

            @Override
            public void onFailure(String message) {
                ApiError error = new ApiError();
                error.setMessage(message);
                view.onFailure(message);
            }

            @Override
            public void onError(ApiError error) {
                view.onError(error);
            }
        });
    }
}
