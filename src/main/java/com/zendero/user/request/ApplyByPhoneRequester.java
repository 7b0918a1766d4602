/*
 * Sends a phone number as a form POST to ApiUrls.applyCompanyApi and hands the parsed ApplyBean
 * back through a callback3 ResultCallback. onRequest builds the parameter map, ApiClient's default
 * instance performs the call, and an anonymous util.ResultCallback relays each of its three
 * outcomes to the callback given to the constructor.
 */
package com.zendero.user.request;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.user.bean.ApplyBean;
import com.zendero.user.callback2.RequestCallback;
import com.zendero.user.constant.ApiUrls;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.util.ApiClient;

import java.util.HashMap;

public class ApplyByPhoneRequester implements RequestCallback<String> {

    private ResultCallback<ApplyBean> callback;

    public ApplyByPhoneRequester(ResultCallback<ApplyBean> callback) {
        this.callback = callback;
    }

    @Override
    public void onRequest(String entity) {
        HashMap<String, String> params = new HashMap<String, String>();
        // The phone is the only parameter; no token is added here.
        params.put("phone", StringUtils.valueOf(entity));

        ApiClient.getDefaultInstance().postForm(ApiUrls.applyCompanyApi, params, new com.zendero.user.util.ResultCallback<ApplyBean>() {
            @Override
            public void onSuccess(ApplyBean user) {
                // Success is tagged with the fixed value 1 ahead of the bean.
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
