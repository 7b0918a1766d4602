/*
 * Creates a company employee record with a form POST to ApiUrls.createCompanyEmpApi and reports
 * the string result to the callback with code 1. Failure text and ApiError go to onFailure and
 * onError unchanged.
 */
package com.zendero.user.request;

import android.text.TextUtils;

import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.constant.ApiUrls;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback.BindAccountCallback;
import com.zendero.user.util.ApiClient;
import com.zendero.user.util.AppConstants;


import java.util.HashMap;

public class PhoneCodeLoginRequest implements BindAccountCallback {

    private ResultCallback callback;

    public PhoneCodeLoginRequest(ResultCallback callback) {
        this.callback = callback;
    }

    /**
     * Values go by position: the first argument is sent as phone and the second as code, each
     * after StringUtils.valueOf. The token is read from AppConstants.ACCESS_TOKEN when the method
     * runs, so it has to be set by then for the request to carry it.
     */
    @Override
    public void createCompanyEmployee(String code, String oldpwd) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("phone", StringUtils.valueOf(code));
        map.put("code", StringUtils.valueOf(oldpwd));
        // The token is added only when AppConstants.ACCESS_TOKEN is non-empty after
        // StringUtils.valueOf.
        if (!TextUtils.isEmpty(StringUtils.valueOf(AppConstants.ACCESS_TOKEN))) {
            map.put("token", AppConstants.ACCESS_TOKEN);
        }
        ApiClient.getDefaultInstance().postForm(ApiUrls.createCompanyEmpApi, map, new com.zendero.user.util.ResultCallback<String>() {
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
