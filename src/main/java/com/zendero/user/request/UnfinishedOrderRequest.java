/*
 * Fetches the current user's unfinished order with a GET to ApiUrls.unCompleteOrderApi and passes
 * the parsed OrderUnfinishedEntity to the stored callback with the code 0. Failures and errors are
 * relayed unchanged.
 */
package com.zendero.user.request;

import com.zendero.framework.library.exception.ApiException;
import com.zendero.user.bean.OrderUnfinishedEntity;
import com.zendero.user.callback2.TextCallbackH;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.constant.ApiUrls;
import com.zendero.user.util.ApiClient;
import com.zendero.user.util.AppConstants;

import java.util.HashMap;

/**
 * 首页未完成订单请求类
 */
public class UnfinishedOrderRequest implements TextCallbackH {

    private ResultCallback<OrderUnfinishedEntity> callback;

    public UnfinishedOrderRequest(ResultCallback<OrderUnfinishedEntity> callback) {
        this.callback = callback;
    }

    @Override
    public void onTextUpdated(String orderId) {
        HashMap<String, String> params = new HashMap<>();
        // The token, the only parameter, is read from AppConstants.ACCESS_TOKEN.
        // HomeDataRequest.loadUnfinishedOrder takes the token from its caller instead.
        params.put("token", AppConstants.ACCESS_TOKEN);
        ApiClient.getDefaultInstance().get(ApiUrls.unCompleteOrderApi, params,
                new com.zendero.user.util.ResultCallback<OrderUnfinishedEntity>() {

                    @Override
                    public void onSuccess(OrderUnfinishedEntity response) {
                        // Uses 0 as the first argument, the same value
                        // HomeDataRequest.loadUnfinishedOrder uses.
                        callback.onSuccess(0, response);

                    }

                    @Override
                    public void onFailure(String failMsg) {
                        callback.onFailure(failMsg);
                    }

                    @Override
                    public void onError(ApiException exception) {
                        callback.onError(exception);
                    }
                });
    }
}
