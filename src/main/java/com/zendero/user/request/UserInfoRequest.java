/*
 * Sends a GET to sensationUserCouponNumApi with the access token and, when a user is logged in,
 * that user's id. It then relays the string reply to the callback from the constructor.
 */
package com.zendero.user.request;

import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.bean.CommonRequestBean;
import com.zendero.user.callback2.ListCallback;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.constant.ApiUrls;

import com.zendero.user.util.ApiClient;
import com.zendero.user.util.AppConstants;
import com.zendero.user.util.UserPrivilege;

import java.util.HashMap;

public class UserInfoRequest implements ListCallback<CommonRequestBean> {

    /**
     * Must be non-null, because every response handler calls it without a check.
     */
    private ResultCallback<String> callback = null;

    public UserInfoRequest(ResultCallback<String> callback) {
        this.callback = callback;
    }

    @Override
    public void onList(CommonRequestBean status) {
        HashMap<String, String> result = new HashMap<String, String>();
        // The token is put in every case, whether or not it is empty, unlike UserAccountRequest2,
        // which checks it first.
        result.put("token", AppConstants.ACCESS_TOKEN);
        // user_id is added only when UserPrivilege.getLoginUser returns a user. The id goes
        // through StringUtils.toSafeString before it is put.
        if (UserPrivilege.getLoginUser() != null) {
            result.put("user_id", StringUtils.toSafeString(UserPrivilege.getLoginUser().getUser_id()));
        }
        ApiClient.getDefaultInstance().get(ApiUrls.sensationUserCouponNumApi, result, new com.zendero.user.util.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                // Success reports 1 together with the reply string, and failures and errors pass
                // through unchanged.
                callback.onSuccess(1, response);
            }

            @Override
            public void onFailure(String message) {
                callback.onFailure(message);
            }

            @Override
            public void onError(ApiError error) {
                callback.onError(error);
            }
        });
    }
}
