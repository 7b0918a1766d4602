/*
 * Handles two server calls for a user logo, and each reports to its own callback chosen at
 * construction. uploadLogo sends the image at a local path to the file-upload endpoint and returns
 * a NewUserLogoEntity through logoCallback. updateUserLogo posts a single JSON field and returns
 * the string reply through logCallback. The two methods share no state except these callbacks, so
 * either one can be called without the other.
 */
package com.zendero.user.request;

import com.alibaba.fastjson.JSONObject;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.bean.NewUserLogoEntity;
import com.zendero.user.callback.MemberCardCallback;
import com.zendero.user.callback3.ResultCallback;

import com.zendero.user.util.ApiClient;

import java.io.File;

public class FileUploadRequest implements MemberCardCallback {

    /**
     * Receives every outcome of uploadLogo. It must be non-null by the time an upload completes,
     * because the handlers call it without a check.
     */
    private ResultCallback<NewUserLogoEntity> logoCallback = null;

    /**
     * Receives every outcome of updateUserLogo, under the same non-null rule.
     */
    private ResultCallback<String> logCallback = null;

    public FileUploadRequest(ResultCallback<NewUserLogoEntity> logoCallback,
                             ResultCallback<String> logCallback) {
        this.logoCallback = logoCallback;
        this.logCallback = logCallback;
    }

    /**
     * ApiClient.uploadImage receives the path string itself, and the endpoint is a fixed relative
     * string rather than an ApiUrls constant.
     */
    @Override
    public void uploadLogo(String filePath) {
        JSONObject value = new JSONObject();
        value.put("file", new File(filePath));
        ApiClient.getDefaultInstance().uploadImage("admin/sys-file/upload", filePath, new com.zendero.user.util.ResultCallback<NewUserLogoEntity>() {
            @Override
            public void onSuccess(NewUserLogoEntity response) {
                // Success reports 1 together with the parsed NewUserLogoEntity.
                logoCallback.onSuccess(1, response);
            }

            @Override
            public void onFailure(String message) {
                logoCallback.onFailure(message);
            }

            @Override
            public void onError(ApiError error) {
                // Errors from the image upload go to logoCallback, as do success and failure.
                logoCallback.onError(error);
            }
        });
    }

    /**
     * Only cardNumber reaches the server, sent as the JSON field logUrl.
     */
    @Override
    public void updateUserLogo(String cardNo, String cardNumber) {

        JSONObject value = new JSONObject();
        value.put("logUrl", cardNumber);
        ApiClient.getDefaultInstance().postJsonObject("admin/ctn/updateUserLog", value, new com.zendero.user.util.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                // Success reports 1 together with the reply string.
                logCallback.onSuccess(1, response);
            }

            // A failure message from this call is passed on to logCallback.
            @Override
            public void onFailure(String message) {
                logCallback.onFailure(message);
            }

            @Override
            public void onError(ApiError error) {
                logCallback.onError(error);
            }
        });
    }
}
