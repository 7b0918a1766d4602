/*
 * Loads the evaluation for the id passed to onTextSelected by appending it to the evaluate path of
 * a GET, and hands the parsed MyEvaluateBean to the callback with code 1. Failure messages reach
 * onFailure and ApiError results reach onError unchanged.
 */
package com.zendero.user.request;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.bean.MyEvaluateBean;
import com.zendero.user.callback2.TextCallbackC;
import com.zendero.user.util.ApiClient;

import java.util.HashMap;

/**
 * 评论查询 请求回调
 */
public class EvaluateRequest implements TextCallbackC {

    private ResultCallback callback;

    public EvaluateRequest(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onTextSelected(String string) {
        // No query parameters are sent and the only input is the path segment, so an empty string
        // yields a path that ends in a slash.
        HashMap map = new HashMap();
        ApiClient.getDefaultInstance().get("order/ctnevaluate/getEvaluate/" + string, map,
                new com.zendero.user.util.ResultCallback<MyEvaluateBean>() {
                    @Override
                    public void onSuccess(MyEvaluateBean response) {
                        callback.onSuccess(1, response);
                    }

                    @Override
                    public void onFailure(String msg) {
                        ApiError apiError = new ApiError();
                        apiError.setMessage(msg);
                        callback.onFailure(msg);
                    }

                    @Override
                    public void onError(ApiError error) {
                        callback.onError(error);
                    }
                });
    }
}
