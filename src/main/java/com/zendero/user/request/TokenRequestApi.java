/*
 * Fetches the reimbursement count by sending the given token as the only GET parameter to the
 * reimburse count endpoint. The String reply with code 1, or the failure text or ApiError, goes to
 * the ResultCallback fixed at construction.
 */
package com.zendero.user.request;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.callback.ContactCallback;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.constant.ApiUrls;
import com.zendero.user.util.ApiClient;


import java.util.HashMap;

public class TokenRequestApi implements ContactCallback {
    private ResultCallback<String> callback;

    public TokenRequestApi(ResultCallback<String> callback) {
        this.callback = callback;
    }

    @Override
    public void loadReimburseCount(String token) {
        HashMap<String, String> paramByMap = new HashMap<>();
        // The token comes from the caller, not from AppConstants.ACCESS_TOKEN, so whatever the
        // caller passes is what the server sees.
        paramByMap.put("token", token);
        ApiClient.getDefaultInstance().get(ApiUrls.reimburseCountApi,paramByMap,new com.zendero.user.util.ResultCallback<String>() {
            @Override
            public void onSuccess(String s) {
                callback.onSuccess(1,s);
            }

            @Override
            public void onFailure(String errorMsg) {
                callback.onFailure(errorMsg);
            }

            @Override
            public void onError(ApiError apiError) {
                callback.onError(apiError);
            }
        });
    }
}
