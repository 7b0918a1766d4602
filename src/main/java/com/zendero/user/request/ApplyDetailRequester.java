/*
 * Fetches one ApplyBean by its apply id with a GET to the URL held in ApiUrls.verificationCodeApi
 * and relays the result to a callback3 ResultCallback. onList puts the id into the map,
 * ApiClient's default instance issues the request, and each outcome of the inner
 * util.ResultCallback goes straight to the stored callback.
 */
package com.zendero.user.request;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.user.bean.ApplyBean;
import com.zendero.user.callback2.ListCallback;
import com.zendero.user.constant.ApiUrls;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.util.ApiClient;

import java.util.HashMap;

public class ApplyDetailRequester implements ListCallback<String> {

    private ResultCallback<ApplyBean> callback;

    public ApplyDetailRequester(ResultCallback<ApplyBean> callback) {
        this.callback = callback;
    }

    @Override
    public void onList(String id) {
        HashMap<String, String> params = new HashMap<String, String>();
        // No token is added here; the id is the only parameter.
        params.put("apply_id", StringUtils.valueOf(id));
        ApiClient.getDefaultInstance().get(ApiUrls.verificationCodeApi, params, new com.zendero.user.util.ResultCallback<ApplyBean>() {
            @Override
            public void onSuccess(ApplyBean user) {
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
