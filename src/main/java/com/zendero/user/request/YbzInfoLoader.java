/*
 * Loads a YbzInfoEntity with a GET to ApiUrls.orderApplyOrderApi, sending only the access token,
 * and reports it through a raw callback3 ResultCallback. refresh builds the map and lets
 * ApiClient's default instance send it; the inner util.ResultCallback relays success tagged 0 and
 * errors unchanged.
 */
package com.zendero.user.request;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.bean.YbzInfoEntity;
import com.zendero.user.callback.RefreshCallback;
import com.zendero.user.constant.ApiUrls;

import com.zendero.user.util.ApiClient;
import com.zendero.user.util.AppConstants;
import com.zendero.user.util.ResultCallback;

import java.util.HashMap;

public class YbzInfoLoader implements RefreshCallback {

    private com.zendero.user.callback3.ResultCallback callback;

    public YbzInfoLoader(com.zendero.user.callback3.ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void refresh() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("token", AppConstants.ACCESS_TOKEN);

        ApiClient.getDefaultInstance().get(ApiUrls.orderApplyOrderApi, params, new ResultCallback<YbzInfoEntity>() {
            @Override
            public void onSuccess(YbzInfoEntity response) {
                callback.onSuccess(0, response);
            }

            @Override
            public void onFailure(String stateCode) {
                // A failure state code is wrapped as the message of a new ApiError and sent to
                // onError, so the listener never receives onFailure from this loader.
                ApiError error = new ApiError();
                error.setMessage(stateCode);
                callback.onError(error);
            }

            @Override
            public void onError(ApiError error) {
                callback.onError(error);
            }
        });
    }
}
