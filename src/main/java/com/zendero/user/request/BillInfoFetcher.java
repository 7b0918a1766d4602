/*
 * Loads a company's invoice details with a GET and forwards the resulting BillInfoEntity, a
 * failure string or an ApiError unchanged to the ResultCallback given at construction, with
 * success tagged as code 1.
 */
package com.zendero.user.request;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.bean.BillInfoEntity;
import com.zendero.user.callback.ImageCallback;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.constant.ApiUrls;
import com.zendero.user.util.ApiClient;


import java.util.HashMap;

public class BillInfoFetcher implements ImageCallback {

    private ResultCallback<BillInfoEntity> callback;

    public BillInfoFetcher(ResultCallback<BillInfoEntity> callback) {
        // The callback is stored once and shared by every load call, so results of repeated calls
        // all go to the same listener.
        this.callback = callback;
    }

    @Override
    public void loadCompanyInvoiceInfo(String companyId) {
        HashMap<String, String> params = new HashMap<>();
        // The companyId argument is sent as the token query key, and no other parameter goes with
        // the request.
        params.put("token", companyId);
        ApiClient.getDefaultInstance().get(ApiUrls.companyInvoiceInfoApi, params, new com.zendero.user.util.ResultCallback<BillInfoEntity>() {

            @Override
            public void onSuccess(BillInfoEntity billInfoEntity) {
                callback.onSuccess(1, billInfoEntity);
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
