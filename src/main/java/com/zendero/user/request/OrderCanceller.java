/*
 * Cancels an order through one of two JSON POST endpoints, chosen by which method is called.
 * onText uses the not-paid cancel path and reports to notPayCancelCallback, and onTextError uses
 * the general cancel path and reports to cancelCallback. Both send only the order id, with no
 * token. Both forward success with code 1, failure strings to onFailure and ApiErrors to onError.
 */
package com.zendero.user.request;

import com.alibaba.fastjson.JSONObject;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.callback2.TextCallback;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.util.ApiClient;


public class OrderCanceller implements TextCallback{

    /**
     * Receives results only for the not-paid cancel request.
     */
    private ResultCallback notPayCancelCallback;
    /**
     * Receives results only for the general cancel request started by onTextError.
     */
    private ResultCallback cancelCallback;

    public OrderCanceller(ResultCallback notPayCancelCallback, ResultCallback cancelCallback) {
        this.notPayCancelCallback = notPayCancelCallback;
        this.cancelCallback = cancelCallback;
    }

    @Override
    public void onText(String orderId) {

        JSONObject object = new JSONObject();
        // The body holds the single key orderId, in camel case, unlike the snake_case keys in the
        // form requests.
        object.put("orderId", orderId);
        ApiClient.getDefaultInstance().postJsonObject("ordering/ctnordering/notPayCancelOrder", object, new com.zendero.user.util.ResultCallback<String>() {

            @Override
            public void onSuccess(String o) {
                notPayCancelCallback.onSuccess(1,o);
            }

            @Override
            public void onFailure(String s) {
                ApiError apiError = new ApiError();
                apiError.setMessage(s);
                notPayCancelCallback.onFailure(s);
            }

            @Override
            public void onError(ApiError apiError) {
                notPayCancelCallback.onError(apiError);
            }
        });
    }

    @Override
    public void onTextError(String orderId) {
        JSONObject object = new JSONObject();
        // The body has the same shape as in onText; only the path and the callback differ.
        object.put("orderId", orderId);
        ApiClient.getDefaultInstance().postJsonObject("ordering/ctnordering/cancelOrder", object, new com.zendero.user.util.ResultCallback<String>() {

            @Override
            public void onSuccess(String o) {
                cancelCallback.onSuccess(1,o);
            }

            @Override
            public void onFailure(String s) {
                ApiError apiError = new ApiError();
                apiError.setMessage(s);
                cancelCallback.onFailure(s);
            }

            @Override
            public void onError(ApiError apiError) {
                cancelCallback.onError(apiError);
            }
        });

    }
}
