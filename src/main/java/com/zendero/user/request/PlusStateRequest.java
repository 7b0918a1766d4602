/*
 * Queries the user's Plus membership state with a GET to the Plus member URL that carries only the
 * access token. The CommonRequestBean argument is not read. The parsed PlusStateEntity, failure
 * text or ApiError goes to the constructor's callback.
 */
package com.zendero.user.request;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.bean.CommonRequestBean;
import com.zendero.user.bean.PlusStateEntity;
import com.zendero.user.callback2.RequestCallback;
import com.zendero.user.constant.ApiUrls;
import com.zendero.user.callback3.ResultCallback;

import com.zendero.user.util.ApiClient;
import com.zendero.user.util.AppConstants;

import java.util.HashMap;

/**
 * 功能描述：请求 Plus 状态
 */

public class PlusStateRequest implements RequestCallback<CommonRequestBean> {
    private ResultCallback plusStateCallback;

    public PlusStateRequest(ResultCallback plusStateCallback) {
        this.plusStateCallback = plusStateCallback;
    }

    @Override
    public void onRequest(CommonRequestBean support) {
        HashMap<String, String> params = new HashMap<String, String>();
        // The access token is the only parameter sent.
        params.put("token", AppConstants.ACCESS_TOKEN);

        ApiClient.getDefaultInstance().get(ApiUrls.plusMemberApi, params, new com.zendero.user.util.ResultCallback<PlusStateEntity>() {
            @Override
            public void onSuccess(PlusStateEntity bean) {
                // Success is reported with code 1, together with the parsed state entity.
                plusStateCallback.onSuccess(1, bean);
            }

            @Override
            public void onFailure(String errorMsg) {
                plusStateCallback.onFailure(errorMsg);
            }

            @Override
            public void onError(ApiError error) {
                plusStateCallback.onError(error);
            }
        });

    }
}
