/*
 * Ends the server session: onDismiss sends a DELETE to auth/token/logout with no parameters and
 * reports the Boolean result to the callback with code 1. Failure text goes to onFailure and an
 * ApiError to onError.
 */
package com.zendero.user.request;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.VoidCallbackG;
import com.zendero.user.util.ApiClient;


public class LogoutRequest implements VoidCallbackG {
    private ResultCallback callback;

    public LogoutRequest(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onDismiss() {
        // Each call starts a new request, so calling onDismiss twice sends two logout requests.
        ApiClient.getDefaultInstance().delete("auth/token/logout", new com.zendero.user.util.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean entity) {
                callback.onSuccess(1, entity);
            }

            @Override
            public void onFailure(String msg) {
                ApiError apiError = new ApiError();
                apiError.setMessage(msg);
                callback.onFailure(msg);
            }

            @Override
            public void onError(ApiError error) {
                callback.onError(error);
            }
        });
    }
}
