/*
 * Updates the user payment field of an order by posting a form with the order id, the payment
 * value and the access token. The server's string reply is relayed with code 1, and failure and
 * error are passed through.
 */
package com.zendero.user.request;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.user.bean.CommonRequestBean;
import com.zendero.user.callback2.RequestCallback;
import com.zendero.user.constant.ApiUrls;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.util.ApiClient;
import com.zendero.user.util.AppConstants;

import java.util.HashMap;

/**
 * 更新订单的用户支付信息
 */
public class OrderPayRequest implements RequestCallback<CommonRequestBean> {
    private ResultCallback<String> callback;

    public OrderPayRequest(ResultCallback<String> callback) {
        this.callback = callback;
    }

    @Override
    public void onRequest(CommonRequestBean body) {
        HashMap<String, String> params = new HashMap<>();
        // A null body skips both order fields, so only the token is sent.
        if (body != null) {
            // The bean's id is sent as order_id and its status as user_pay, each through
            // nullToEmpty.
            params.put("order_id", StringUtils.nullToEmpty(body.getId()));
            params.put("user_pay", StringUtils.nullToEmpty(body.getStatus()));
        }

        // The token is added whatever the body holds, also through nullToEmpty.
        params.put("token", StringUtils.nullToEmpty(AppConstants.ACCESS_TOKEN));
        ApiClient.getDefaultInstance().postForm(ApiUrls.updateOrderUserPayApi, params, new com.zendero.user.util.ResultCallback<String>() {
            @Override
            public void onSuccess(String o) {
                callback.onSuccess(1,o);
            }

            @Override
            public void onFailure(String s) {
                callback.onFailure(s);
            }

            @Override
            public void onError(ApiError e) {
                callback.onError(e);
            }
        });
    }
}
