/*
 * Loads Plus membership information. Every onList call, whatever its message, sends a
 * parameterless GET to the Plus layout URL. The parsed PlusInforEntity, failure text or error goes
 * to the typed callback given at construction.
 */
package com.zendero.user.request;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.bean.PlusInforEntity;
import com.zendero.user.callback2.ListCallback;
import com.zendero.user.constant.ApiUrls;
import com.zendero.user.callback3.ResultCallback;

import com.zendero.user.util.ApiClient;

import java.util.HashMap;

/**
 * 功能描述：Plus会员信息请求
 */

public class PlusInfoRequest implements ListCallback<String> {
    private ResultCallback<PlusInforEntity> plusInfoCallback;

    public PlusInfoRequest(ResultCallback<PlusInforEntity> plusInfoCallback) {
        this.plusInfoCallback = plusInfoCallback;
    }

    @Override
    public void onList(String message) {
        // No token or other parameters are added, and the message argument is not read.
        HashMap<String, String> params = new HashMap<String, String>();

        ApiClient.getDefaultInstance().get(ApiUrls.plusLayOutApi, params, new com.zendero.user.util.ResultCallback<PlusInforEntity>() {
            @Override
            public void onSuccess(PlusInforEntity bean) {
                // The entity is passed on with code 1.
                plusInfoCallback.onSuccess(1, bean);
            }

            @Override
            public void onFailure(String errorMsg) {
                plusInfoCallback.onFailure(errorMsg);
            }

            @Override
            public void onError(ApiError error) {
                plusInfoCallback.onError(error);
            }
        });
    }
}
