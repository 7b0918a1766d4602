/*
 * Sends SMS verification codes and checks them, reporting to two separate views. sendPhoneCode
 * posts the phone and reports only success or error to view. verifyPhoneCode posts the phone and
 * the code and reports the server's answer to codeView. The two calls share no state, so the
 * caller orders them: first a code is sent, then the entered code is checked.
 */
package com.zendero.user.request;

import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.callback.PhoneCodeCallback;
import com.zendero.user.constant.ApiUrls;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.util.ApiClient;

import java.util.HashMap;

public class PhoneCodePresenter implements PhoneCodeCallback {
    /**
     * Receives verification outcomes: the response string, a failure message or an ApiError.
     */
    private ResultCallback<String> codeView;
    /**
     * Receives send outcomes, always through onSuccess or onError.
     */
    private ResultCallback view;

    public PhoneCodePresenter(ResultCallback<String> codeView, ResultCallback view) {
        this.codeView = codeView;
        this.view = view;
    }

    @Override
    public void sendPhoneCode(String phone) {
        String url = ApiUrls.smsCodeApi;
        HashMap<String, String> params = new HashMap<>();
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("phone", StringUtils.toSafeString(phone));
        // port is fixed to "1" for every send.
        paramsMap.put("port", StringUtils.toSafeString("1"));
        ApiClient.getDefaultInstance().postForm(url, paramsMap, new com.zendero.user.util.ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The server's response is dropped; the view gets an empty string with code 1.
                view.onSuccess(1, "");
            }

            @Override
            public void onFailure(String message) {
                // A failure message becomes an ApiError, so the send view only ever sees onError
                // for problems.
                ApiError error = new ApiError();
                error.setMessage(message);
                view.onError(error);
            }

            @Override
            public void onError(ApiError error) {
                view.onError(error);
            }
        });
    }

    /**
     * 校验
     *
     * @param phone
     * @param code
     */
    @Override
    public void verifyPhoneCode(String phone, String code) {
        String url = ApiUrls.checkCodeApi;
        HashMap<String, String> paramsMap = new HashMap<>();
        // phone and code are put in as given, without toSafeString.
        paramsMap.put("phone", phone);
        paramsMap.put("code", code);
        ApiClient.getDefaultInstance().postForm(url, paramsMap, new com.zendero.user.util.ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                codeView.onSuccess(1, result);
            }

            @Override
            public void onFailure(String message) {
                // Unlike the send path, a failure here reaches codeView.onFailure unwrapped.
                codeView.onFailure(message);
            }

            @Override
            public void onError(ApiError error) {
                codeView.onError(error);
            }
        });
    }
}
