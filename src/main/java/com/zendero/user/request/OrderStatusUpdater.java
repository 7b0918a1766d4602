/*
 * Changes an order's status with a form POST and loads the list of cancel reasons with a GET, each
 * reporting to its own callback. Status updates go to updateCallback with code 1, and the remark
 * list goes to listCallback with code 0. Failure strings and ApiErrors are forwarded unchanged in
 * both paths.
 */
package com.zendero.user.request;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.callback.TradeCallback;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.constant.ApiUrls;
import com.zendero.user.util.ApiClient;


import java.util.HashMap;
import java.util.List;

public class OrderStatusUpdater implements TradeCallback{

    private ResultCallback<String> updateCallback;
    /**
     * The raw type means the list of remark strings reaches the listener without element type
     * checking.
     */
    private ResultCallback listCallback;

    public OrderStatusUpdater(ResultCallback<String> updateCallback, ResultCallback listCallback) {
        this.updateCallback = updateCallback;
        this.listCallback = listCallback;
    }

    @Override
    public void updateOrderStatus(String beforeStatus, String orderId, String status, String token, String remark) {
        HashMap<String, String> params = new HashMap<>();
        // All five values are put as given, with no toSafeString, so null arguments become null
        // map values. The caller supplies the token rather than the shared access token.
        params.put("before_status", beforeStatus);
        params.put("order_id", orderId);
        params.put("status", status);
        params.put("token", token);
        params.put("remark", remark);

        ApiClient.getDefaultInstance().postForm(ApiUrls.updateOrderStatusApi, params, new com.zendero.user.util.ResultCallback<String>() {

            @Override
            public void onSuccess(String o) {
                updateCallback.onSuccess(1,o);
            }

            @Override
            public void onFailure(String s) {
                updateCallback.onFailure(s);
            }

            @Override
            public void onError(ApiError apiError) {
                updateCallback.onError(apiError);
            }
        });
    }

    @Override
    public void loadCancelRemarks() {
        // The empty map means the remark list is requested with no token or other parameter.
        HashMap<String, String> params = new HashMap<>();

        ApiClient.getDefaultInstance().get(ApiUrls.cancelOrderRemarkApi, params, new com.zendero.user.util.ResultCallback<List<String>>() {

            @Override
            public void onSuccess(List<String> strings) {
                listCallback.onSuccess(0,strings);
            }

            @Override
            public void onFailure(String s) {
                listCallback.onFailure(s);
            }

            @Override
            public void onError(ApiError apiError) {
                listCallback.onError(apiError);
            }
        });
    }
}
