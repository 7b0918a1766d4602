/*
 * Submits an error report about a shop. reportError copies the error type, remark, shop id and
 * token from the entity into a form posted to ApiUrls.createErrorShopApi. A string reply is passed
 * on with code 0, and failure messages are wrapped into an ApiError so the caller only hears
 * onError.
 */
package com.zendero.user.request;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.constant.ApiUrls;

import com.zendero.user.bean.ErrorReportRequestEntity;
import com.zendero.user.callback.ErrorReportCallback;
import com.zendero.user.util.ApiClient;
import com.zendero.user.util.ResultCallback;

import java.util.HashMap;

public class ErrorReportRequest implements ErrorReportCallback {
    private com.zendero.user.callback3.ResultCallback callback;

    public ErrorReportRequest(com.zendero.user.callback3.ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void reportError(ErrorReportRequestEntity entity) {
        HashMap<String, String> params = new HashMap<>();

        // The token comes from the entity, not from AppConstants.ACCESS_TOKEN. The entity must be
        // non-null, because its getters are called with no check.
        params.put("error_type", entity.getErrorType());
        params.put("remark", entity.getRemark());
        params.put("shop_id", entity.getShopId());
        params.put("token", entity.getToken());

        ApiClient.getDefaultInstance().postForm(ApiUrls.createErrorShopApi, params, new com.zendero.user.util.ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                callback.onSuccess(0, result);
            }

            @Override
            public void onFailure(String msg) {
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
