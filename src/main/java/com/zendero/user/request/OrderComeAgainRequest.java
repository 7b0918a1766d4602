/*
 * Requests the reorder list for a single order. onList takes the order id and sends it with the
 * access token as GET parameters. The OrderComeAgainEntity is relayed with code 1, and failure and
 * error are passed through to the listener.
 */
package com.zendero.user.request;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.bean.OrderComeAgainEntity;
import com.zendero.user.callback2.ListCallback;
import com.zendero.user.constant.ApiUrls;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.util.ApiClient;
import com.zendero.user.util.AppConstants;

import java.util.HashMap;

/**
 * 获取再来一单列表
 */
public class OrderComeAgainRequest implements ListCallback<String> {
    private ResultCallback<OrderComeAgainEntity> callback;

    public OrderComeAgainRequest(ResultCallback<OrderComeAgainEntity> callback) {
        this.callback = callback;
    }

    @Override
    public void onList(String body) {
        HashMap<String, String> params = new HashMap<>();
        // The id is put in unchecked, so a null or empty string goes into the map as it is.
        params.put("order_id", body);
        params.put("token", AppConstants.ACCESS_TOKEN);
        ApiClient.getDefaultInstance().get(ApiUrls.oneMoreNoteApi, params, new com.zendero.user.util.ResultCallback<OrderComeAgainEntity>() {
            @Override
            public void onSuccess(OrderComeAgainEntity o) {
                callback.onSuccess(1, o);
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
