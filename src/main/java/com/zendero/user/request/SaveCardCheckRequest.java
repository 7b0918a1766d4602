/*
 * Runs a save-card check when onEvent fires. It sends a GET with no parameters and passes the
 * resulting ApplayShowBean, or the failure, to the ResultCallback supplied at construction.
 */
package com.zendero.user.request;

import com.zendero.user.bean.ApplayShowBean;
import com.zendero.user.callback2.VoidCallbackK;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.util.ApiClient;

import java.util.HashMap;

public class SaveCardCheckRequest implements VoidCallbackK {
    private ResultCallback callback;

    public SaveCardCheckRequest(ResultCallback resultCallback) {
        this.callback = resultCallback;
    }


    @Override
    public void onEvent() {
        // Left empty because the check takes no input; the endpoint path alone selects the
        // request.
        HashMap<String, String> params = new HashMap<>();
        ApiClient.getDefaultInstance().get("deptcard/ctndeptcard/checkSaveCard", params,new com.zendero.user.util.ResultCallback<ApplayShowBean>() {

            @Override
            public void onSuccess(ApplayShowBean bean) {
                // The bean is passed on with code 1 and no null check, so a null body reaches the
                // caller as a null result.
                callback.onSuccess(1,bean);
            }

            @Override
            public void onFailure(String failureMessage) {
                ApiError e = new ApiError();
                e.setMessage(failureMessage);
                callback.onFailure(failureMessage);
            }

            @Override
            public void onError(ApiError error) {
                callback.onError(error);
            }
        });
    }
}
