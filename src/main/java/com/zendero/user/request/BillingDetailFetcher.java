/*
 * Loads the detail of a single bill with a GET using the given bill id and token. The
 * BillingDetailEntity, a failure string or an ApiError is then forwarded to the ResultCallback
 * from the constructor, with success tagged as code 0.
 */
package com.zendero.user.request;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.bean.BillingDetailEntity;
import com.zendero.user.callback.SwitchCallback;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.constant.ApiUrls;
import com.zendero.user.util.ApiClient;


import java.util.HashMap;

public class BillingDetailFetcher implements SwitchCallback {

    private ResultCallback callback;

    public BillingDetailFetcher(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void loadBillingDetail(String billId, String token) {
        HashMap<String, String> params = new HashMap<>();
        // Both values are put as given, with no toSafeString wrapping, so null arguments reach the
        // map as null values, which HashMap permits.
        params.put("bill_id", billId);
        params.put("token", token);
        ApiClient.getDefaultInstance().get(ApiUrls.appBillApi, params, new com.zendero.user.util.ResultCallback<BillingDetailEntity>() {

            @Override
            public void onSuccess(BillingDetailEntity billingDetailEntity) {
                callback.onSuccess(0, billingDetailEntity);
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
