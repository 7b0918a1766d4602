/*
 * Sends invoice details as a form POST to the save-invoice endpoint and relays the response to a
 * ResultCallback<String>. It adapts the ApiClient's util ResultCallback to the presenter-side
 * interface: success, failure and error each map to the matching call.
 */
package com.zendero.user.presenter.impl;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.callback.RefundCallback;
import com.zendero.user.constant.ApiUrls;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.util.ApiClient;
import com.zendero.user.util.AppConstants;


import java.util.HashMap;

public class CompanyRequestInteractor implements RefundCallback {

    private ResultCallback<String> callback;
    public CompanyRequestInteractor(ResultCallback<String> callback) {
        this.callback = callback;
    }

    @Override
    public void saveInvoiceInfo(String invoiceHead, String invoicePass, String invoiceId) {
        // All fields share one HashMap. If invoiceHead equals company_id or token, its value
        // replaces the entry put earlier.
        HashMap<String, String> params = new HashMap<>();
        params.put("company_id", invoiceId);
        // The token field holds the session token set at login.
        params.put("token", AppConstants.ACCESS_TOKEN);
        // The first argument is the form field name and the second its value; for example, a head
        // of abc with a pass of 123 sends abc=123.
        params.put(invoiceHead, invoicePass);
        ApiClient.getDefaultInstance().postForm(ApiUrls.saveInvoiceInfoApi, params, new com.zendero.user.util.ResultCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // Request code 1 is always reported; this com.zendero.user.util.ResultCallback has no message-only success
                // path.
                callback.onSuccess(1, s);
            }

            @Override
            public void onFailure(String s) {
                callback.onFailure(s);
            }

            @Override
            public void onError(ApiError apiError) {
                callback.onError(apiError);
            }
        });
    }
}
