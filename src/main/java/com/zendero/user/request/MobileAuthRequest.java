/*
 * Handles SMS login, the admin mobile lookup, and reading and signing the privacy policy, each as
 * one asynchronous call through ApiClient. Each method reports to its own receiver: loginBySms to
 * smsLoginCallback, loadAdminMobile to adminMobileCallback, and both privacy-policy calls to
 * phoneCodeCallback. On phoneCodeCallback, loading uses code 0 and signing uses code 1. Every
 * onFailure message is wrapped in an ApiError and passed to onError, so receivers see failures
 * only through onError.
 */
package com.zendero.user.request;

import com.zendero.framework.library.common.log.Logger;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.constant.ApiUrls;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.db.entity.NewUserEntity;
import com.zendero.user.callback.AddressCallback;
import com.zendero.user.util.ApiClient;


import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;

public class MobileAuthRequest implements AddressCallback {

    /**
     * The receiver for each call is fixed per method. If one object is passed for several
     * receivers, it cannot tell a result of loginBySms from one of loadAdminMobile by code, since
     * both use code 1.
     */
    private ResultCallback callback, smsLoginCallback, adminMobileCallback, phoneCodeCallback;

    public MobileAuthRequest(ResultCallback callback, ResultCallback smsLoginCallback, ResultCallback adminMobileCallback, ResultCallback phoneCodeCallback) {
        this.callback = callback;
        this.smsLoginCallback = smsLoginCallback;
        this.adminMobileCallback = adminMobileCallback;
        this.phoneCodeCallback = phoneCodeCallback;
    }

    /**
     * Requests a token with the form fields code, mobile and grant_type "mobile", and hands the
     * resulting NewUserEntity to smsLoginCallback.
     */
    @Override
    public void loginBySms(String mobilePhone, String code) {
        HashMap<String, String> paramsAuth = new HashMap<>();
        paramsAuth.put("code", StringUtils.valueOf(code));
        // Starts empty, so the mobile field holds an empty value if decoding throws. In that case
        // the stack trace is printed and the request is still sent.
        String mobileUrlEncode = "";
        try {
            // the mobile is sent as "SMS@<phone>"
            mobileUrlEncode = URLDecoder.decode("SMS@" + StringUtils.valueOf(mobilePhone), "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Logs the decoded mobile value through Logger.e before sending. The Logger lines in the
        // handlers below show which outcome ran.
        Logger.e("mobilePhone" + mobileUrlEncode);
        paramsAuth.put("mobile", mobileUrlEncode);
        paramsAuth.put("grant_type", "mobile");
        ApiClient.getDefaultInstance().postForm("auth/mobile/token/sms", paramsAuth, new com.zendero.user.util.ResultCallback<NewUserEntity>() {
            @Override
            public void onSuccess(NewUserEntity newUserEntity) {
                Logger.e("onSuccess");
                smsLoginCallback.onSuccess(1, newUserEntity);
            }

            @Override
            public void onFailure(String errorInfo) {
                Logger.e("onFailure");
                ApiError error = new ApiError();
                error.setMessage(errorInfo);
                smsLoginCallback.onError(error);
            }

            @Override
            public void onError(ApiError error) {
                Logger.e("onReqFailed");
                smsLoginCallback.onError(error);
            }
        });
    }

    /**
     * GETs "admin/mobile/3/" followed by the id after StringUtils.valueOf. No query parameters are
     * sent, so params2 stays empty.
     */
    @Override
    public void loadAdminMobile(String id, String companyId) {
        HashMap<String, String> params2 = new HashMap<>();
        ApiClient.getDefaultInstance().get("admin/mobile/3/" + StringUtils.valueOf(id), params2, new com.zendero.user.util.ResultCallback<String>() {
            @Override
            public void onSuccess(String value) {
                adminMobileCallback.onSuccess(1, value);
            }

            @Override
            public void onFailure(String errorInfo) {
                ApiError apiError = new ApiError();
                apiError.setMessage(errorInfo);
                adminMobileCallback.onError(apiError);
            }

            @Override
            public void onError(ApiError error) {
                adminMobileCallback.onError(error);
            }
        });
    }

    /**
     * GETs ApiUrls.privacyPolicyApi with the phone as a query parameter and reports success with
     * code 0.
     */
    @Override
    public void loadPrivacyPolicy(String phone) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("phone", StringUtils.valueOf(phone));
        ApiClient.getDefaultInstance().get(ApiUrls.privacyPolicyApi, map, new com.zendero.user.util.ResultCallback<String>() {

            @Override
            public void onSuccess(String value) {
                phoneCodeCallback.onSuccess(0, value);
            }

            @Override
            public void onFailure(String errorInfo) {
                ApiError apiError = new ApiError();
                apiError.setMessage(errorInfo);
                phoneCodeCallback.onError(apiError);
            }

            @Override
            public void onError(ApiError error) {
                phoneCodeCallback.onError(error);
            }
        });
    }

    /**
     * Posts the phone as a form to ApiUrls.createPrivacyPolicyApi. Code 1 separates this result
     * from loadPrivacyPolicy on the shared phoneCodeCallback.
     */
    @Override
    public void signPrivacyPolicy(String phone) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("phone", StringUtils.valueOf(phone));
        ApiClient.getDefaultInstance().postForm(ApiUrls.createPrivacyPolicyApi, map, new com.zendero.user.util.ResultCallback<String>() {

            @Override
            public void onSuccess(String value) {
                phoneCodeCallback.onSuccess(1, value);
            }

            @Override
            public void onFailure(String errorInfo) {
                ApiError apiError = new ApiError();
                apiError.setMessage(errorInfo);
                phoneCodeCallback.onError(apiError);
            }

            @Override
            public void onError(ApiError error) {
                phoneCodeCallback.onError(error);
            }
        });
    }
}
