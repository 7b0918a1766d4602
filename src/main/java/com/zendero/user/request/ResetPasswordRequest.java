/*
 * Resets a user's password by sending the phone, SMS code and new password as a JSON string
 * through the client's deleteJson call. Success carries the raw response string with code 0. Every
 * failure, including a plain message, reaches the caller through onError.
 */
package com.zendero.user.request;

import com.alibaba.fastjson.JSONObject;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.TripleTextCallbackC;
import com.zendero.user.util.ApiClient;

/**
 * 重置密码 请求
 */
public class ResetPasswordRequest implements TripleTextCallbackC {

    private ResultCallback callback;

    public ResetPasswordRequest(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onTripleTexts(String phone, String smsCode, String password) {
        JSONObject object = new JSONObject();
        object.put("phone", phone);
        object.put("smsCode", smsCode);
        object.put("password", password);
        // The JSON object is serialized with toJSONString here because deleteJson is given the
        // body as a string.
        ApiClient.getDefaultInstance().deleteJson("admin/user/resetUserPw", object.toJSONString(),
                new com.zendero.user.util.ResultCallback<String>() {
                    @Override
                    public void onSuccess(String response) {
                        callback.onSuccess(0, response);
                    }

                    @Override
                    public void onFailure(String msg) {
                        // The message is wrapped in an ApiError, so onFailure on the callback is
                        // never called.
                        ApiError apiError = new ApiError();
                        apiError.setMessage(msg);
                        callback.onError(apiError);
                    }

                    @Override
                    public void onError(ApiError error) {
                        callback.onError(error);
                    }
                });
    }
}
