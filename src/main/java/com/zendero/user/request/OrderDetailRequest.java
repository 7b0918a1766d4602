/*
 * Loads a single order's details by id through a GET and relays the OrderDetailEntity with code 1,
 * passing the failure text and errors through.
 */
package com.zendero.user.request;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.user.bean.OrderDetailEntity;
import com.zendero.user.callback.ShareCallback;
import com.zendero.user.constant.ApiUrls;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.util.ApiClient;

import java.util.HashMap;

/**
 * 获取订单详情
 */
public class OrderDetailRequest implements ShareCallback {
    private ResultCallback callback;

    public OrderDetailRequest(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void loadOrder(String body) {
        HashMap<String, String> params = new HashMap<>();
        // The order id, passed through nullToEmpty, is the only parameter; no token is added here.
        params.put("order_id", StringUtils.nullToEmpty(body));
        ApiClient.getDefaultInstance().get(ApiUrls.orderByIdApi, params, new com.zendero.user.util.ResultCallback<OrderDetailEntity>() {
            @Override
            public void onSuccess(OrderDetailEntity o) {
                callback.onSuccess(1, o);
            }

            @Override
            public void onFailure(String s) {
                ApiError ae = new ApiError();
                ae.setMessage(s);
                callback.onFailure(s);
            }

            @Override
            public void onError(ApiError e) {
                callback.onError(e);
            }
        });
    }
}
