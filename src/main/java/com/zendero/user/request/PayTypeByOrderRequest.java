/*
 * Loads the payment types available for one order. It implements LogoutCallback, but its single
 * method sends a GET to the pay-list URL. The request carries fixed type and port values, the
 * access token and the given order id. The resulting PayTypeEntity list or error goes to the typed
 * callback.
 */
package com.zendero.user.request;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.bean.PayTypeEntity;
import com.zendero.user.constant.ApiUrls;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback.LogoutCallback;

import com.zendero.user.util.ApiClient;
import com.zendero.user.util.AppConstants;

import java.util.HashMap;
import java.util.List;

/**
 * 功能描述：按订单请求支付类型
 */

public class PayTypeByOrderRequest implements LogoutCallback {
    /**
     * Typed as List<PayTypeEntity>, which matches the response type requested from ApiClient.
     */
    private ResultCallback<List<PayTypeEntity>> payTypeCallback;

    public PayTypeByOrderRequest(ResultCallback<List<PayTypeEntity>> payTypeCallback) {
        this.payTypeCallback = payTypeCallback;
    }

    @Override
    public void loadPayTypesByOrder(String msg) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("type", "1");
        params.put("token", AppConstants.ACCESS_TOKEN);
        params.put("port", "0");
        // msg is used as the order id and is always put, unlike getPayTypeByUser, which skips an
        // empty id.
        params.put("order_id", msg);
        ApiClient.getDefaultInstance().get(ApiUrls.payListApi, params, new com.zendero.user.util.ResultCallback<List<PayTypeEntity>>() {
            @Override
            public void onSuccess(List<PayTypeEntity> list) {
                // The list is passed on with code 0, the same code the other pay-type lookups use.
                payTypeCallback.onSuccess(0, list);
            }

            @Override
            public void onFailure(String errorMsg) {
                payTypeCallback.onFailure(errorMsg);
            }

            @Override
            public void onError(ApiError error) {
                payTypeCallback.onError(error);
            }
        });
    }
}
