/*
 * Queries ApiUrls.refItemApi with a GET and returns an ApplyDataEntity through a callback3
 * ResultCallback. onRequestBean reads the request bean, adds the access token, and lets
 * ApiClient's default instance run the call, while an anonymous util.ResultCallback forwards
 * success, failure and error unchanged.
 */
package com.zendero.user.request;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.user.bean.ApplyDataEntity;
import com.zendero.user.bean.CommonRequestBean;
import com.zendero.user.callback2.RequestBeanCallbackD;
import com.zendero.user.constant.ApiUrls;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.util.ApiClient;
import com.zendero.user.util.AppConstants;

import java.util.HashMap;

public class ApplyDataRequester implements RequestBeanCallbackD {

    private ResultCallback<ApplyDataEntity> callback;

    public ApplyDataRequester(ResultCallback<ApplyDataEntity> callback) {
        this.callback = callback;
    }

    @Override
    public void onRequestBean(CommonRequestBean entity) {
        HashMap<String, String> params = new HashMap<String, String>();
        // With a null bean the request still goes out, carrying only the token; otherwise the
        // bean's id travels as key_word and its status as type.
        if (entity != null) {
            params.put("key_word", StringUtils.valueOf(entity.getId()));
            params.put("type", StringUtils.valueOf(entity.getStatus()));
        }
        params.put("token", StringUtils.valueOf(AppConstants.ACCESS_TOKEN));
        ApiClient.getDefaultInstance().get(ApiUrls.refItemApi, params, new com.zendero.user.util.ResultCallback<ApplyDataEntity>() {
            @Override
            public void onSuccess(ApplyDataEntity user) {
                // Success is passed on with the fixed tag 1 ahead of the entity.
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
