/*
 * Checks a verification key with a GET to ApiUrls.verificationCodeApi and hands the string result
 * to the callback with code 1. Failure text and ApiError go to onFailure and onError unchanged.
 */
package com.zendero.user.request;

import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.constant.ApiUrls;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.bean.CommonRequestBean;
import com.zendero.user.callback2.ListCallback;
import com.zendero.user.util.ApiClient;


import java.util.HashMap;

public class VerifyKeyRequest implements ListCallback<CommonRequestBean> {

    private ResultCallback<String> callback;

    public VerifyKeyRequest(ResultCallback<String> callback) {
        this.callback = callback;
    }

    /**
     * The bean's id is sent as verify_key after StringUtils.valueOf. A null bean still sends the
     * request, but with no query parameters.
     */
    @Override
    public void onList(CommonRequestBean verifyKeyReq) {
        HashMap<String, String> map = new HashMap<String, String>();
        if (verifyKeyReq != null) {
            map.put("verify_key", StringUtils.valueOf(verifyKeyReq.getId()));
        }
        ApiClient.getDefaultInstance().get(ApiUrls.verificationCodeApi, map, new com.zendero.user.util.ResultCallback<String>() {
            @Override
            public void onSuccess(String value) {
                callback.onSuccess(1, value);
            }

            @Override
            public void onFailure(String errorInfo) {
                callback.onFailure(errorInfo);
            }

            @Override
            public void onError(ApiError error) {
                callback.onError(error);
            }
        });
    }
}
