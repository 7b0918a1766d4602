/*
 * Removes an employee from a company. deleteCompanyEmployee posts the user id with the access
 * token as a form. The server's String reply with code 1, or the failure text or ApiError, then
 * goes to the stored ResultCallback.
 */
package com.zendero.user.request;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.callback.ExchangeCallback;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.constant.ApiUrls;
import com.zendero.user.util.AppConstants;
import com.zendero.user.util.ApiClient;


import java.util.HashMap;

/**
 * 用户详情加载接口
 */

public class UserDetailApi implements ExchangeCallback {
    /**
     * Package-private and not final, so classes in this package can replace the receiver after
     * construction.
     */
    ResultCallback callback;

    public UserDetailApi(ResultCallback callback) {
        this.callback = callback;
    }

    @Override

    public void deleteCompanyEmployee(String userId) {

        HashMap<String, String> param = new HashMap<>();

        // The user id is put in as given, so a null id is stored as a null map value.
        param.put("user_id", userId);

        param.put("token",AppConstants.ACCESS_TOKEN);
        ApiClient.getDefaultInstance().postForm(ApiUrls.deleteCompanyEmployeeApi, param, new com.zendero.user.util.ResultCallback<String>()
        {
            @Override
            public void onSuccess(String s) {
                callback.onSuccess(1, s);
            }

            @Override
            public void onFailure(String errorMsg) {
                callback.onFailure(errorMsg);
            }

            @Override
            public void onError(ApiError apiError) {
                callback.onError(apiError);

            }
        });

    }
}
