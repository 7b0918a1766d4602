/*
 * Sends an apply-status change to the server as a form POST and passes the outcome to the
 * ResultCallback given at construction. updateApplyStatus builds the form from its three arguments
 * and the shared access token. The anonymous ApiClient callback then relays success, failure and
 * error unchanged to the stored callback.
 */
package com.zendero.user.request;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.callback.RechargeCallback;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.constant.ApiUrls;

import com.zendero.user.util.ApiClient;
import com.zendero.user.util.AppConstants;

import java.util.HashMap;

public class ApplyStatusRequest implements RechargeCallback {

    /**
     * Raw-typed, so any response type can be relayed. It must be non-null, because every response
     * handler calls it without a check.
     */
    private ResultCallback callback = null;

    public ApplyStatusRequest(ResultCallback callback) {
        this.callback = callback;
    }

    /**
     * Each argument is put into the form as given, so a null argument becomes a null value in the
     * HashMap. Both the old status and the new one are sent, as before_status and status.
     */
    @Override
    public void updateApplyStatus(String applyId, String beforeStatus, String status) {
        HashMap<String, String> result = new HashMap<String, String>();
        result.put("apply_id", applyId);
        result.put("before_status", beforeStatus);
        result.put("status", status);
        result.put("token", AppConstants.ACCESS_TOKEN);
        ApiClient.getDefaultInstance().postForm(ApiUrls.updateApplyStatusApi, result, new com.zendero.user.util.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                // Success always reports 1 as the first argument, together with the reply string.
                callback.onSuccess(1, response);
            }

            @Override
            public void onFailure(String message) {
                callback.onFailure(message);
            }

            @Override
            public void onError(ApiError error) {
                callback.onError(error);
            }
        });
    }
}
