/*
 * Loads the list of apply orders with a GET to ApiUrls.appApplyOrderListApi and hands it to a
 * callback3 ResultCallback typed for List<ApplyOrderEntity>. loadApplyOrders fills the map,
 * ApiClient's default instance sends it, and the anonymous util.ResultCallback relays each outcome
 * unchanged.
 */
package com.zendero.user.request;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.bean.ApplyOrderEntity;
import com.zendero.user.callback.UrlCallback;
import com.zendero.user.constant.ApiUrls;

import com.zendero.user.util.ApiClient;
import com.zendero.user.util.ResultCallback;

import java.util.HashMap;
import java.util.List;

public class ApplyOrderListLoader implements UrlCallback {

    private com.zendero.user.callback3.ResultCallback<List<ApplyOrderEntity>> callback;

    public ApplyOrderListLoader(com.zendero.user.callback3.ResultCallback<List<ApplyOrderEntity>> callback) {
        this.callback = callback;
    }

    @Override
    public void loadApplyOrders(String code) {
        HashMap<String, String> params = new HashMap<String, String>();
        // The parameter named code is sent as the token, so callers must pass the token value;
        // AppConstants.ACCESS_TOKEN is not read here.
        params.put("token",code);
        ApiClient.getDefaultInstance().get(ApiUrls.appApplyOrderListApi, params, new ResultCallback<List<ApplyOrderEntity>>() {
            @Override
            public void onSuccess(List<ApplyOrderEntity> response) {
                callback.onSuccess(0, response);
            }

            @Override
            public void onFailure(String stateCode) {
                callback.onFailure(stateCode);
            }

            @Override
            public void onError(ApiError error) {
                callback.onError(error);
            }
        });
    }
}
