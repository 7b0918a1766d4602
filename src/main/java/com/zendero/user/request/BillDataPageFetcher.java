/*
 * Fetches one page of bill data with a GET to the bill-list endpoint and hands the parsed
 * BillDataEntity to the ResultCallback given at construction. Each outcome of the ApiClient
 * request is forwarded to that callback unchanged: a success with code 1, a failure message, or an
 * ApiError.
 */
package com.zendero.user.request;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.bean.BillDataEntity;
import com.zendero.user.callback.UploadCallback;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.constant.ApiUrls;
import com.zendero.user.util.ApiClient;


import java.util.HashMap;

public class BillDataPageFetcher implements UploadCallback {

    private final ResultCallback<BillDataEntity> callback;

    public BillDataPageFetcher(ResultCallback<BillDataEntity> callback) {
        this.callback = callback;
    }

    @Override
    public void loadBillPage(String companyId, String userId, String type) {
        // The three arguments map onto query keys as they stand: companyId becomes token, userId
        // becomes page_num and type becomes page_count.
        HashMap<String, String> params = new HashMap<>();
        params.put("token", companyId);
        params.put("page_num", userId);
        params.put("page_count", type);
        ApiClient.getDefaultInstance().get(ApiUrls.appBillListPageApi, params, new com.zendero.user.util.ResultCallback<BillDataEntity>() {

            @Override
            public void onSuccess(BillDataEntity billDataEntity) {
                callback.onSuccess(1, billDataEntity);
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
