/*
 * Loads a user record with a GET to userByIdApi and delivers the parsed UserEntity to the callback
 * given at construction. The token sent is the one the caller passes, not
 * AppConstants.ACCESS_TOKEN.
 */
package com.zendero.user.request;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.callback.VerifyCodeCallback;
import com.zendero.user.db.entity.UserEntity;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.constant.ApiUrls;
import com.zendero.user.ui.login.ACT_Login;

import com.zendero.user.util.ApiClient;

import java.util.HashMap;

public class TokenLoginRequest implements VerifyCodeCallback {

    private ResultCallback<UserEntity> callback = null;

    public TokenLoginRequest(ResultCallback<UserEntity> callback) {
        this.callback = callback;
    }

    /**
     * ACT_Login.loadCurrentUser is called before the request goes out. The fixed port value "8" is
     * sent with every call, next to the token.
     */
    @Override
    public void loadUser(String token) {
        HashMap<String, String> result = new HashMap<String, String>();
        result.put("token", token);
        ACT_Login.loadCurrentUser();
        result.put("port", "8");
        ApiClient.getDefaultInstance().get(ApiUrls.userByIdApi, result, new com.zendero.user.util.ResultCallback<UserEntity>() {
            @Override
            public void onSuccess(UserEntity response) {
                // Success reports 1 together with the UserEntity.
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
