/*
 * Sends two kinds of form POST, and each reports to its own callback from the constructor.
 * onAction checks a code at checkCodeApi with type 2 and the access token, and reports to
 * callback. onAlternate posts only the access token to inviteCodeApi and reports to
 * secondCallback. The two calls share nothing but the global token, so they can be made in either
 * order.
 */
package com.zendero.user.request;

import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.callback2.TextActionCallbackC;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.constant.ApiUrls;

import com.zendero.user.util.ApiClient;
import com.zendero.user.util.AppConstants;

import java.util.HashMap;

public class VerifyCodeRequest implements TextActionCallbackC {

    /**
     * Receives only the outcomes of onAction. It must be non-null before that call completes.
     */
    private ResultCallback<String> callback = null;
    
    /**
     * Receives only the outcomes of onAlternate, under the same non-null rule.
     */
    private ResultCallback<String> secondCallback = null;

    public VerifyCodeRequest(ResultCallback<String> callback, ResultCallback<String> secondCallback) {
        this.callback = callback;
        this.secondCallback = secondCallback;
    }

    @Override
    public void onAction(String code) {
        HashMap<String, String> result = new HashMap<String, String>();
        result.put("code", StringUtils.toSafeString(code));
        result.put("token", StringUtils.toSafeString(AppConstants.ACCESS_TOKEN));
        // The type sent with the check is always 2, built from an int through
        // StringUtils.toSafeString.
        result.put("type", StringUtils.toSafeString(2));
        ApiClient.getDefaultInstance().postForm(ApiUrls.checkCodeApi, result, new com.zendero.user.util.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                // Success reports 1 together with the reply string.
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

	/**
	 * Only the access token is placed in this form, so the phone argument does not affect the
	 * request.
	 */
	@Override
	public void onAlternate(String phone) {
		HashMap<String, String> result = new HashMap<String, String>();
        result.put("token", StringUtils.toSafeString(AppConstants.ACCESS_TOKEN));
        ApiClient.getDefaultInstance().postForm(ApiUrls.inviteCodeApi, result, new com.zendero.user.util.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                // Success reports 1 to secondCallback, which keeps this result apart from the code
                // check.
                secondCallback.onSuccess(1, response);
            }

            @Override
            public void onFailure(String message) {
                secondCallback.onFailure(message);
            }

            @Override
            public void onError(ApiError error) {
                secondCallback.onError(error);
            }
        });
	}
}
