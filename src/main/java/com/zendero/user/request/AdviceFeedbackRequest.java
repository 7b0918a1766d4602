/*
 * Turns one submitAdviceFeedback call into a single JSON-body request to the
 * marketing/ctnadvicefeedback path through the shared ApiClient instance. The outcome goes to the
 * callback3 ResultCallback held since construction. Success is forwarded with code 0 and the raw
 * string result, and failures and errors pass through unchanged.
 */
package com.zendero.user.request;

import com.alibaba.fastjson.JSONObject;
import com.zendero.framework.library.error.ApiError;

import com.zendero.user.callback.PaymentCallback;
import com.zendero.user.util.ApiClient;
import com.zendero.user.util.ResultCallback;

public class AdviceFeedbackRequest implements PaymentCallback {

    private com.zendero.user.callback3.ResultCallback<String> callback;

    /**
     * The callback is stored as given and called from the anonymous ResultCallback, so it must be
     * non-null by the time a reply is handled.
     */
    public AdviceFeedbackRequest(com.zendero.user.callback3.ResultCallback<String> callback) {
        this.callback = callback;
    }

    @Override
    public void submitAdviceFeedback(String adviceType, String appName, String appType, String content, String remark) {
        JSONObject object = new JSONObject();
        object.put("adviceType", adviceType);
        object.put("appName", appName);
        object.put("appType", appType);
        object.put("content", content);

        ApiClient.getDefaultInstance().postJsonObject("marketing/ctnadvicefeedback", object, new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The success code here is 0, while several sibling requests pass 1, so a handler
                // that switches on the code must expect 0 from this request.
                callback.onSuccess(0, result);
            }

            @Override
            public void onFailure(String msg) {
                callback.onFailure(msg);
            }

            @Override
            public void onError(ApiError error) {
                callback.onError(error);
            }
        });
    }
}
