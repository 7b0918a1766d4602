/*
 * Fetches the detail of one order when onTextFilled delivers its id, and passes the parsed
 * ShopOrderDetailReqEntity or the failure to the ResultCallback held from construction.
 */
package com.zendero.user.request;

import com.zendero.user.bean.ShopOrderDetailReqEntity;
import com.zendero.user.callback2.TextCallbackU;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.util.ApiClient;

public class OrderDetailRequest2 implements TextCallbackU {
    private ResultCallback callback;

    public OrderDetailRequest2(ResultCallback resultCallback) {
        this.callback = resultCallback;
    }

    @Override
    public void onTextFilled(String orderId) {
        com.alibaba.fastjson.JSONObject jo = new com.alibaba.fastjson.JSONObject();
        // The order id is appended straight onto the path and the JSON object is left empty, so
        // the id travels only in the URL.
        ApiClient.getDefaultInstance().getWithObjectParams("order/ctnorderinfo/getOrderDetailById/"+orderId, jo,new com.zendero.user.util.ResultCallback<ShopOrderDetailReqEntity>() {

            @Override
            public void onSuccess(ShopOrderDetailReqEntity bean) {
                // A null body triggers no callback at all, so the caller hears neither success nor
                // failure in that case.
                if(bean != null)
                callback.onSuccess(1,bean);
            }

            @Override
            public void onFailure(String failureMessage) {
                ApiError e = new ApiError();
                e.setMessage(failureMessage);
                callback.onFailure(failureMessage);
            }

            @Override
            public void onError(ApiError error) {
                callback.onError(error);
            }
        });
    }
}
