/*
 * Registers a user by posting the phone number, verification code and an account-type value as
 * form fields to the register URL. The parsed RegisterEntity or error is relayed to the typed
 * callback. The class implements WithdrawCallback, and registerUser is its single entry point.
 */
package com.zendero.user.request;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.bean.RegisterEntity;
import com.zendero.user.constant.ApiUrls;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback.WithdrawCallback;

import com.zendero.user.util.ApiClient;

import java.util.HashMap;

/**
 * 功能描述：注册请求
 */

public class RegisterRequest implements WithdrawCallback {
    private ResultCallback<RegisterEntity> registerCallback;

    public RegisterRequest(ResultCallback<RegisterEntity> registerCallback) {
        this.registerCallback = registerCallback;
    }

    @Override
    public void registerUser(String mobile, String verifyCode, String accountType) {
        // No access token is sent, so the request depends only on these three fields.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("phone", mobile);
        params.put("code", verifyCode);
        // The accountType argument is sent under the key company_name.
        params.put("company_name", accountType);
        ApiClient.getDefaultInstance().postForm(ApiUrls.registerUserApi, params, new com.zendero.user.util.ResultCallback<RegisterEntity>() {
            @Override
            public void onSuccess(RegisterEntity result) {
                // The registration result is passed on with code 1.
                registerCallback.onSuccess(1, result);
            }

            @Override
            public void onFailure(String errorMsg) {
                registerCallback.onFailure(errorMsg);
            }

            @Override
            public void onError(ApiError error) {
                registerCallback.onError(error);
            }
        });
    }
}
