/*
 * Requests a String from ApiUrls.h5UrlApi with a GET, keyed by the status of a CommonRequestBean,
 * and returns it through a callback3 ResultCallback. onRequest builds the map, ApiClient's default
 * instance sends it, and the anonymous util.ResultCallback relays each outcome.
 */
package com.zendero.user.request;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.bean.CommonRequestBean;
import com.zendero.user.callback2.RequestCallback;
import com.zendero.user.constant.ApiUrls;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.util.ApiClient;
import com.zendero.user.util.AppConstants;

import java.util.HashMap;

public class StatusListRequester implements RequestCallback<CommonRequestBean> {

    /**
     * Raw type: the String reply is handed over without a compile-time type check.
     */
    private ResultCallback callback;

    public StatusListRequester(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onRequest(CommonRequestBean list) {
        HashMap<String, String> params = new HashMap<String, String>();
        if (list != null) {
            // With a null bean the type key is left out; the status is stored as returned, without
            // StringUtils.valueOf.
            params.put("type", list.getStatus());
        }
        params.put("token", AppConstants.ACCESS_TOKEN);
        ApiClient.getDefaultInstance().get(ApiUrls.h5UrlApi, params, new com.zendero.user.util.ResultCallback<String>() {
            @Override
            public void onSuccess(String user) {
                callback.onSuccess(1, user);
            }

            @Override
            public void onFailure(String stateCode) {
                callback.onFailure(stateCode);
            }

            @Override
            public void onError(ApiError error) {
                callback.onError(error);
            }
        });
    }
}
