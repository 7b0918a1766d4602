/*
 * Fetches account detail with a GET to userAccountDetailApi and delivers a UserAccountInfoEntity
 * to the callback from the constructor. Identity parameters are added only when an access token is
 * present. Without a token the GET goes out with an empty parameter map.
 */
package com.zendero.user.request;

import android.text.TextUtils;

import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.bean.UserAccountInfoEntity;
import com.zendero.user.bean.WalletRequestEntity;
import com.zendero.user.callback2.ListCallback;
import com.zendero.user.db.entity.UserEntity;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.constant.ApiUrls;
import com.zendero.user.ui.login.ACT_Login;

import com.zendero.user.util.ApiClient;
import com.zendero.user.util.AppConstants;

import java.util.HashMap;

public class UserAccountRequest2 implements ListCallback<WalletRequestEntity> {

    /**
     * Must be non-null, because each response handler calls it without a check.
     */
    private ResultCallback<UserAccountInfoEntity> callback = null;

    public UserAccountRequest2(ResultCallback<UserAccountInfoEntity> callback) {
        this.callback = callback;
    }

    @Override
    public void onList(WalletRequestEntity request) {
        HashMap<String, String> result = new HashMap<String, String>();
        // The user is looked up only when the token is non-empty. If loadCurrentUser returns null,
        // the token is still sent but user_id is left out.
        if (!TextUtils.isEmpty(StringUtils.toSafeString(AppConstants.ACCESS_TOKEN))) {
            result.put("token", AppConstants.ACCESS_TOKEN);
            UserEntity user = ACT_Login.loadCurrentUser();
            if (user != null) {
                result.put("user_id", user.getUser_id());
            }
        }
        // The request is made even when the map is empty, so the server decides how to answer an
        // anonymous call.
        ApiClient.getDefaultInstance().get(ApiUrls.userAccountDetailApi, result, new com.zendero.user.util.ResultCallback<UserAccountInfoEntity>() {
            @Override
            public void onSuccess(UserAccountInfoEntity response) {
                // Success reports 1 together with the parsed account info.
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
