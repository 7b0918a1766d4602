/*
 * Asks the order service for the per-status order counts, posting an optional user id and an order
 * type as JSON. The OrderCountBean is relayed with code 1, and failure text and errors are passed
 * through.
 */
package com.zendero.user.request;

import com.alibaba.fastjson.JSONObject;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.bean.OrderCountBean;
import com.zendero.user.callback2.TextPairCallbackE;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.util.ApiClient;

/**
 * 获取我的订单的各个条件的数值
 */
public class OrderCountRequest implements TextPairCallbackE {
    private ResultCallback callback;

    public OrderCountRequest(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onTextPair(String text, String text1) {
        JSONObject param = new JSONObject();
        // An empty first argument leaves userId out of the body; a null one is not equal to "" and
        // so is put in.
        if (!"".equals(text)) {
            param.put("userId", text);
        }
        // orderType is added on every call, even when it is empty.
        param.put("orderType", text1);
        ApiClient.getDefaultInstance().postJsonObject("order/ctnorderinfo/getOrderCount", param, new com.zendero.user.util.ResultCallback<OrderCountBean>() {
            @Override
            public void onSuccess(OrderCountBean o) {
                callback.onSuccess(1,o);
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
