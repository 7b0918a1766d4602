/*
 * Issues a GET to ApiUrls.applyDetailApi with the apply id and the current access token. The reply
 * is decoded as ExpenseApplyDetailEntity and forwarded to the callback with code 1, and failures
 * and errors pass through unchanged.
 */
package com.zendero.user.request;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.constant.ApiUrls;

import com.zendero.user.bean.ExpenseApplyDetailEntity;
import com.zendero.user.callback.SearchCallback;
import com.zendero.user.util.ApiClient;
import com.zendero.user.util.AppConstants;
import com.zendero.user.util.ResultCallback;

import java.util.HashMap;

/**
 * Looks up one expense application by its id.
 */
public class ExpenseApplyDetailRequest implements SearchCallback {
    private com.zendero.user.callback3.ResultCallback callback;

    public ExpenseApplyDetailRequest(com.zendero.user.callback3.ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void loadApplyDetail(String applyId) {
        HashMap<String, String> params = new HashMap<>();
        // applyId is sent under the key id, and a null value stays a null map entry. The token is
        // read from the static field at call time.
        params.put("id", applyId);
        params.put("token", AppConstants.ACCESS_TOKEN);

        ApiClient.getDefaultInstance().get(ApiUrls.applyDetailApi, params, new com.zendero.user.util.ResultCallback<ExpenseApplyDetailEntity>() {
            @Override
            public void onSuccess(ExpenseApplyDetailEntity result) {
                // Raw callback type, so the receiver gets an Object that it must cast to
                // ExpenseApplyDetailEntity.
                callback.onSuccess(1, result);
            }

            @Override
            public void onFailure(String msg) {
                callback.onFailure(msg);
            }

            @Override
            public void onError(ApiError error) {
                callback.onError(error);
            }
        });
    }
}
