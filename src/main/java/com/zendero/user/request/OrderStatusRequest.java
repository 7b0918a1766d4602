/*
 * Creates an order. createOrder puts the money, status, shop, time code, apply id and two tokens
 * into a form posted to ApiUrls.createOrderApi. The typed callback gets the resulting OrderEntity
 * with code 1, and failures and errors are relayed unchanged.
 */
package com.zendero.user.request;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.constant.ApiUrls;

import com.zendero.user.bean.OrderEntity;
import com.zendero.user.callback.CardSaveCallback;
import com.zendero.user.util.ApiClient;
import com.zendero.user.util.AppConstants;
import com.zendero.user.util.ResultCallback;

import java.util.HashMap;

public class OrderStatusRequest implements CardSaveCallback {
    private com.zendero.user.callback3.ResultCallback<OrderEntity> callback;

    public OrderStatusRequest(com.zendero.user.callback3.ResultCallback<OrderEntity> callback) {
        this.callback = callback;
    }

    @Override
    public void createOrder(String order_money, String order_status, String shop_id, String time_code, String apply_id, String token) {
        HashMap<String, String> params = new HashMap<>();
        params.put("order_money", order_money);
        params.put("order_status", order_status);
        params.put("shop_id", shop_id);
        // sponsor_type is always the fixed string "0", and callers cannot change it.
        params.put("sponsor_type", "0");
        params.put("time_code", time_code);
        // Two tokens go out. token is the caller's argument, while user_token is read from
        // AppConstants.ACCESS_TOKEN at call time, so the two may differ.
        params.put("token", token);
        params.put("apply_id", apply_id);
        params.put("user_token", AppConstants.ACCESS_TOKEN);

        ApiClient.getDefaultInstance().postForm(ApiUrls.createOrderApi, params, new com.zendero.user.util.ResultCallback<OrderEntity>() {
            @Override
            public void onSuccess(OrderEntity result) {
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
