/*
 * Sets or changes a password by posting one JSON body to the user endpoint, with the field set
 * chosen by a mode flag. Success is reported with code 0. Failure text is wrapped in a new
 * ApiError and delivered through onError.
 */
package com.zendero.user.request;

import com.alibaba.fastjson.JSONObject;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.callback2.IntSixTextCallback;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.util.ApiClient;

/**
 * 设置密码   修改密码
 */
public class PasswordUpdateRequest implements IntSixTextCallback {
    private ResultCallback callback;

    public PasswordUpdateRequest(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onIntSixTexts(int text, String text1, String text2, String text3, String text4, String text5) {
        //链接服务器
        JSONObject jsonObject = new JSONObject();
        // Mode 0 changes the password by giving the old one: userId from the fifth argument, new
        // password from the sixth, old password from the fourth.
        if (text == 0) {
            jsonObject.put("userId", text4);
            jsonObject.put("newpassword1", text5);//新密码
            jsonObject.put("password", text3);//旧密码
        } else if (text == 1) {
            jsonObject.put("userId", text4);
            jsonObject.put("phone", text1);//手机号
            jsonObject.put("smsCode", text2);//验证码
            jsonObject.put("password", text5);//新密码
        }
        ApiClient.getDefaultInstance().postJsonObject("admin/user/updatePassWord", jsonObject, new com.zendero.user.util.ResultCallback<String>() {
            @Override
            public void onSuccess(String o) {
                callback.onSuccess(0, o);
            }

            @Override
            public void onFailure(String s) {
                ApiError a = new ApiError();
                a.setMessage(s);
                callback.onError(a);
            }

            @Override
            public void onError(ApiError e) {
                callback.onError(e);
            }
        });
    }
}
