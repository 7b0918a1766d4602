/*
 * Reloads the user's department card info each time retry() is called. It sends a GET to
 * ApiUrls.userCardInfoApi with the current access token. The reply is decoded as
 * DepartmentInfoEntity and passed on with code 0.
 */
package com.zendero.user.request;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.constant.ApiUrls;

import com.zendero.user.bean.DepartmentInfoEntity;
import com.zendero.user.callback.RetryCallback;
import com.zendero.user.util.ApiClient;
import com.zendero.user.util.AppConstants;
import com.zendero.user.util.ResultCallback;

import java.util.HashMap;

public class DeptInfoRequest implements RetryCallback {
    private com.zendero.user.callback3.ResultCallback callback;

    public DeptInfoRequest(com.zendero.user.callback3.ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void retry() {
        HashMap<String, String> params = new HashMap<>();
        // The token is read from the static field on every retry, so a refreshed token is picked
        // up; a null token is sent as a null map value.
        params.put("token", AppConstants.ACCESS_TOKEN);
        ApiClient.getDefaultInstance().get(ApiUrls.userCardInfoApi, params, new com.zendero.user.util.ResultCallback<DepartmentInfoEntity>() {
            @Override
            public void onSuccess(DepartmentInfoEntity result) {
                callback.onSuccess(0, result);
            }

            @Override
            public void onFailure(String msg) {
                // Failure messages are turned into an ApiError, so callers see every problem
                // through onError.
                ApiError error = new ApiError();
                error.setMessage(msg);
                callback.onError(error);
            }

            @Override
            public void onError(ApiError error) {
                callback.onError(error);
            }
        });
    }
}
