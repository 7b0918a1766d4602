/*
 * Sends a new user name together with the access token as a form POST to updateUserNameApi, and
 * forwards the result to the stored callback.
 */
package com.zendero.user.request;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.callback2.TextCallbackX;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.constant.ApiUrls;

import com.zendero.user.util.ApiClient;
import com.zendero.user.util.AppConstants;

import java.util.HashMap;

public class SetNameRequest implements TextCallbackX {

    /**
     * Raw-typed and must be non-null, because every response handler calls it without a check.
     */
    private ResultCallback callback = null;

    public SetNameRequest(ResultCallback callback) {
        this.callback = callback;
    }

    /**
     * configName is put into the form as given, without StringUtils.toSafeString, so a null name
     * becomes a null value in the map.
     */
    @Override
    public void onTextDone(String configName) {
        HashMap<String, String> result = new HashMap<String, String>();
        result.put("token", AppConstants.ACCESS_TOKEN);
        result.put("name", configName);
        ApiClient.getDefaultInstance().postForm(ApiUrls.updateUserNameApi, result, new com.zendero.user.util.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                // Success reports 1 together with the reply string.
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
