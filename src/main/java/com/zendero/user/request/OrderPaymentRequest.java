/*
 * Posts a new order amount as a form and relays the server's string reply to the callback set at
 * construction. updateOrderAmount combines its four arguments with a fixed sponsor type and the
 * shared access token. The anonymous ApiClient callback then forwards success, failure and error
 * unchanged.
 */
package com.zendero.user.request;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.callback.InvoiceCallback;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.constant.ApiUrls;

import com.zendero.user.util.ApiClient;
import com.zendero.user.util.AppConstants;

import java.util.HashMap;

public class OrderPaymentRequest implements InvoiceCallback {

    /**
     * Must be non-null, because each response handler calls it without a check.
     */
    private ResultCallback<String> callback = null;

    public OrderPaymentRequest(ResultCallback<String> callback) {
        this.callback = callback;
    }

    /**
     * The amount is sent under the key order_amount. sponsor_type is always "0", so callers cannot
     * choose it. The arguments are put as given, so a null argument becomes a null value in the
     * map.
     */
    @Override
    public void updateOrderAmount(String companyId, String amount, String orderId, String shopId) {
        HashMap<String, String> result = new HashMap<String, String>();
        result.put("company_id", companyId);
        result.put("order_amount", amount);
        result.put("order_id", orderId);
        result.put("sponsor_type", "0");
        result.put("shop_id", shopId);
        result.put("token", AppConstants.ACCESS_TOKEN);
        ApiClient.getDefaultInstance().postForm(ApiUrls.updateOrderAmountApi, result, new com.zendero.user.util.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                // Success always reports 1 as the first argument, together with the reply string.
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
