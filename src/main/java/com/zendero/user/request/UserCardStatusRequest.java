/*
 * Posts an id and a status as JSON to updateUserCard and reports the result to the callback given
 * at construction. Unlike the other requests here, success passes 0 as the first argument. A
 * failure message is also delivered through onError, so this request never reaches the caller's
 * onFailure.
 */
package com.zendero.user.request;

import com.alibaba.fastjson.JSONObject;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.callback2.TextPairCallbackI;
import com.zendero.user.callback3.ResultCallback;

import com.zendero.user.util.ApiClient;

public class UserCardStatusRequest implements TextPairCallbackI {

    /**
     * Raw-typed and must be non-null, because every handler calls it without a check.
     */
    private ResultCallback callback = null;

    public UserCardStatusRequest(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onTextPair(String id, String status) {
        JSONObject result = new JSONObject();

        result.put("id", id);
        result.put("status", status);

        ApiClient.getDefaultInstance().postJsonObject("company/ctnusercard/updateUserCard", result, new com.zendero.user.util.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                callback.onSuccess(0, response);
            }

            // Example: a failure message "timeout" becomes an ApiError whose message is "timeout",
            // and that error is passed to callback.onError.
            @Override
            public void onFailure(String message) {
                ApiError error = new ApiError();
                error.setMessage(message);
                callback.onError(error);
            }

            @Override
            public void onError(ApiError error) {
                callback.onError(error);
            }
        });
    }
}
