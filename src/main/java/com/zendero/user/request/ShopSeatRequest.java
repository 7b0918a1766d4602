/*
 * Loads the seat information for a shop when onTextCommitted delivers its id. It sends a GET and
 * hands the resulting list of ShopSeatInfoEntity, or the failure, to the ResultCallback passed in
 * at construction.
 */
package com.zendero.user.request;

import com.zendero.user.bean.ShopSeatInfoEntity;
import com.zendero.user.callback2.TextCallbackV;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.constant.ApiUrls;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.util.ApiClient;

import java.util.HashMap;
import java.util.List;

public class ShopSeatRequest implements TextCallbackV {
    /**
     * Kept as a raw type, so it accepts the List result here without the caller declaring the
     * element type.
     */
    private ResultCallback callback;

    public ShopSeatRequest(ResultCallback resultCallback) {
        this.callback = resultCallback;
    }

    @Override
    public void onTextCommitted(String shopId) {
        HashMap<String, String> params = new HashMap<>();
        // shop_id is the only parameter; no token is added.
        params.put("shop_id", shopId);
        ApiClient.getDefaultInstance().get(ApiUrls.shopSeatInfoApi, params, new com.zendero.user.util.ResultCallback<List<ShopSeatInfoEntity>>() {
            @Override
            public void onSuccess(List<ShopSeatInfoEntity> result) {
                // The whole list goes on with code 1, unchecked for null or empty.
                callback.onSuccess(1,result);
            }

            @Override
            public void onFailure(String failureMessage) {
                callback.onFailure(failureMessage);
            }

            @Override
            public void onError(ApiError error) {
                callback.onError(error);
            }
        });
    }
}
