/*
 * Looks up the payment-type ids enabled for a company. The copied text is appended to the path as
 * the company id, and a GET is sent with no query parameters. The resulting list of integer ids,
 * failure text or ApiError is forwarded to the stored callback.
 */
package com.zendero.user.request;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.callback2.TextCallbackQ;
import com.zendero.user.callback3.ResultCallback;

import com.zendero.user.util.ApiClient;

import java.util.HashMap;
import java.util.List;

public class PayTypeByCompanyRequest implements TextCallbackQ {
    private ResultCallback payTypeIdsCallback;

    public PayTypeByCompanyRequest(ResultCallback payTypeIdsCallback) {
        this.payTypeIdsCallback = payTypeIdsCallback;
    }

    @Override
    public void onTextCopied(String txt) {
        HashMap<String, String> params = new HashMap<String, String>();
        // The text is appended directly to the path, so an empty string leaves the path ending in
        // a slash.
        ApiClient.getDefaultInstance().get("payservice/apppay/getPayTypeByCompanyId/" + txt, params, new com.zendero.user.util.ResultCallback<List<Integer>>() {
            @Override
            public void onSuccess(List<Integer> result) {
                // The id list is relayed with code 1, parsed as Integer values.
                payTypeIdsCallback.onSuccess(1, result);
            }

            @Override
            public void onFailure(String errorMsg) {
                payTypeIdsCallback.onFailure(errorMsg);
            }

            @Override
            public void onError(ApiError error) {
                payTypeIdsCallback.onError(error);
            }
        });
    }
}
