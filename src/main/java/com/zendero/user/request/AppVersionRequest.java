/*
 * Checks whether an app upgrade is available. When the text callback fires, it sends a GET to a
 * fixed version path and passes the parsed AppVersionEntity, failure message or ApiError to the
 * callback given at construction. The incoming text is not used in the request.
 */
package com.zendero.user.request;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.bean.AppVersionEntity;
import com.zendero.user.callback2.TextCallbackJ;
import com.zendero.user.callback3.ResultCallback;

import com.zendero.user.util.ApiClient;

import java.util.HashMap;

/**
 * 功能描述：检查App版本升级
 */

public class AppVersionRequest implements TextCallbackJ {
    /**
     * Receives every outcome of the request. It is declared without a type argument, so the
     * payload reaches the caller unchecked.
     */
    private ResultCallback versionCallback;

    public AppVersionRequest(ResultCallback versionCallback) {
        this.versionCallback = versionCallback;
    }

    @Override
    public void onTextReady(String txt) {
        // The map stays empty, so only the fixed path is requested.
        HashMap<String, String> params = new HashMap<String, String>();
        ApiClient.getDefaultInstance().get("marketing/ctnversion/getByType/2", params, new com.zendero.user.util.ResultCallback<AppVersionEntity>() {
            @Override
            public void onSuccess(AppVersionEntity bean) {
                // Success is reported with code 1 and the bean as parsed by ApiClient.
                versionCallback.onSuccess(1, bean);
            }

            @Override
            public void onFailure(String errorMsg) {
                ApiError error = new ApiError();
                error.setMessage(errorMsg);
                versionCallback.onFailure(errorMsg);
            }

            @Override
            public void onError(ApiError error) {
                versionCallback.onError(error);
            }
        });
    }
}
