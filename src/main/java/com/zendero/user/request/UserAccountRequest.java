/*
 * Fetches the member account of the locally logged-in user by appending its user id to the account
 * path of a GET, and delivers the UserAccountBean with code 1. ApiError results are forwarded to
 * the callback, while failure messages are only shown as a toast.
 */
package com.zendero.user.request;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.MyApplication;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.bean.UserAccountBean;
import com.zendero.user.callback2.VoidCallbackE;
import com.zendero.user.newui.login.ACT_Login;
import com.zendero.user.util.ApiClient;
import com.zendero.framework.library.common.ToastUtil;

import java.util.HashMap;

/**
 * 会员账戶 请求回调
 */
public class UserAccountRequest implements VoidCallbackE {

    private ResultCallback callback;

    public UserAccountRequest(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess() {
        HashMap map = new HashMap();
        // The local user entity must be non-null here. getUser_id is called on it directly, so a
        // null entity throws before any request is sent.
        ApiClient.getDefaultInstance().get("company/ctncompanyuseraccount/getUserAccountByUserId/"
                + ACT_Login.getLocalUserEntity().getUser_id(), map,
                new com.zendero.user.util.ResultCallback<UserAccountBean>() {
                    @Override
                    public void onSuccess(UserAccountBean response) {
                        callback.onSuccess(1, response);
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtil.show(MyApplication.getContext(), msg);
                    }

                    @Override
                    public void onError(ApiError error) {
                        callback.onError(error);
                    }
                });
    }
}
