/*
 * Checks a phone verification code by sending a GET to phoneCode3Api with the phone, the code and
 * the verify key. It then relays the string reply to the callback given at construction. No access
 * token is added to this query, unlike the form requests in this package.
 */
package com.zendero.user.request;

import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.callback2.TripleTextCallbackJ;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.constant.ApiUrls;

import com.zendero.user.util.ApiClient;

import java.util.HashMap;

public class PhoneVerifyRequest implements TripleTextCallbackJ {

    private ResultCallback<String> callback = null;

    public PhoneVerifyRequest(ResultCallback<String> callback) {
        this.callback = callback;
    }

    /**
     * The parameters arrive in the order phone, code, verifyKey, and each one goes through
     * StringUtils.toSafeString before it is put into the query map.
     */
    @Override
    public void onTripleTexts(String phone, String code, String verifyKey) {
        HashMap<String, String> message = new HashMap<String, String>();
        message.put("verify_key", StringUtils.toSafeString(verifyKey));
        message.put("code", StringUtils.toSafeString(code));
        message.put("phone", StringUtils.toSafeString(phone));
        ApiClient.getDefaultInstance().get(ApiUrls.phoneCode3Api, message, new com.zendero.user.util.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                // Success reports 1 together with the reply string, and failures and errors pass
                // through unchanged.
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
