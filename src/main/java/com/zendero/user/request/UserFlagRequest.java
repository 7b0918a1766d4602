/*
 * Fetches the user flag for the locally stored user by putting its user id in the request path and
 * sending an empty parameter object. The parsed UserFlag reaches the callback with code 1. The
 * request starts from the interface's onFailure method, and failure messages and ApiError results
 * are passed on unchanged.
 */
package com.zendero.user.request;

import com.alibaba.fastjson.JSONObject;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.bean.UserFlag;
import com.zendero.user.callback2.VoidCallbackF;
import com.zendero.user.db.entity.NewUserEntity;
import com.zendero.user.newui.login.ACT_Login;
import com.zendero.user.util.ApiClient;

public class UserFlagRequest implements VoidCallbackF {

    private NewUserEntity user;
    private ResultCallback callback;

    public UserFlagRequest(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure() {
        JSONObject object = new JSONObject();
        // The local user is read into the field on every call. With no stored user the path ends
        // in an empty segment, as in getUserAccountBySysUserId/, and the request is still sent.
        user = ACT_Login.getLocalUserEntity();
        ApiClient.getDefaultInstance().getWithObjectParams("company/ctncompanyuseraccount/getUserAccountBySysUserId/"
                + (user == null ? "" : user.getUser_id()), object,
                new com.zendero.user.util.ResultCallback<UserFlag>() {
                    @Override
                    public void onSuccess(UserFlag response) {
                        callback.onSuccess(1, response);
                    }

                    @Override
                    public void onFailure(String msg) {
                        ApiError apiError = new ApiError();
                        apiError.setMessage(msg);
                        callback.onFailure(msg);
                    }

                    @Override
                    public void onError(ApiError error) {
                        callback.onError(error);
                    }
                });
    }
}
