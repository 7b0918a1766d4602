/*
 * Fetches payment-success details for one order. The text passed to onTextSaved becomes the
 * orderId and is sent as a JSON-object query through getWithObjectParams. The parsed
 * OrderPaySuccessEntity, failure text or error then goes to the constructor's callback.
 */
package com.zendero.user.request;

import com.alibaba.fastjson.JSONObject;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.bean.OrderPaySuccessEntity;
import com.zendero.user.callback2.TextCallbackO;
import com.zendero.user.callback3.ResultCallback;

import com.zendero.user.util.ApiClient;

/**
 * 功能描述：获取支付成功信息
 */

public class PaySuccessRequest implements TextCallbackO {
    private ResultCallback paySuccessCallback;

    public PaySuccessRequest(ResultCallback paySuccessCallback) {
        this.paySuccessCallback = paySuccessCallback;
    }

    @Override
    public void onTextSaved(String txt) {
        JSONObject paramsJson = new JSONObject();
        // The incoming text is used as the order id without any checks, so an empty string goes to
        // the server as it is.
        paramsJson.put("orderId", txt);
        ApiClient.getDefaultInstance().getWithObjectParams("ordering/ctnordering/getPaySuccessInfo", paramsJson, new com.zendero.user.util.ResultCallback<OrderPaySuccessEntity>() {
            @Override
            public void onSuccess(OrderPaySuccessEntity bean) {
                // The parsed entity is passed on with code 1.
                paySuccessCallback.onSuccess(1, bean);
            }

            @Override
            public void onFailure(String errorMsg) {
                ApiError apiError = new ApiError();
                apiError.setMessage(errorMsg);
                // On failure the caller receives only the message text, through onFailure.
                paySuccessCallback.onFailure(errorMsg);
            }

            @Override
            public void onError(ApiError error) {
                paySuccessCallback.onError(error);
            }
        });
    }
}
