/*
 * Looks up order information by payment serial number, appending the payNo passed to onTextChanged
 * to the getByPayNo path and sending an empty parameter object. The parsed OrderInfoBean is
 * delivered with code 1. Failure messages go to onFailure and ApiError results go to onError.
 */
package com.zendero.user.request;

import com.alibaba.fastjson.JSONObject;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.bean.OrderInfoBean;
import com.zendero.user.callback2.TextCallbackD;
import com.zendero.user.util.ApiClient;

/**
 * 通过支付订单流水号查询支付详情 请求回调
 */
public class OrderByPayNoRequest implements TextCallbackD {

    private ResultCallback callback;

    public OrderByPayNoRequest(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onTextChanged(final String payNo) {
        JSONObject object = new JSONObject();
        // payNo is concatenated straight into the path, so a payNo of "A1" makes the path end in
        // getByPayNo/A1, while the params object stays empty.
        ApiClient.getDefaultInstance().getWithObjectParams("order/ctnorderinfo/getByPayNo/" + payNo,
                object, new com.zendero.user.util.ResultCallback<OrderInfoBean>() {
                    @Override
                    public void onSuccess(OrderInfoBean response) {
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
