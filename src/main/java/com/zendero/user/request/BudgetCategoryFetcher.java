/*
 * Fetches the budget categories tied to an invoice with a GET and delivers the list to the
 * ResultCallback set at construction, with success as code 0. A failure string is wrapped in a new
 * ApiError and delivered through onError, so this class never calls the listener's onFailure.
 */
package com.zendero.user.request;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.user.bean.BudgetCategoryEntity;
import com.zendero.user.callback.QueryRecordCallback;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.constant.ApiUrls;
import com.zendero.user.util.ApiClient;


import java.util.HashMap;
import java.util.List;

public class BudgetCategoryFetcher implements QueryRecordCallback {

    private ResultCallback callback;

    public BudgetCategoryFetcher(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void loadBudgetCategories(String token, String companyId, String invoiceId) {
        HashMap<String, String> params = new HashMap<>();
        // All three arguments go through toSafeString, and the token comes from the caller rather
        // than from the shared access token.
        params.put("token", StringUtils.toSafeString(token));
        params.put("company_id", StringUtils.toSafeString(companyId));
        params.put("invoice_id", StringUtils.toSafeString(invoiceId));



        ApiClient.getDefaultInstance().get(ApiUrls.budgetTypeByInvoiceIdApi, params, new com.zendero.user.util.ResultCallback<List<BudgetCategoryEntity>>() {

            @Override
            public void onSuccess(List<BudgetCategoryEntity> o) {
                callback.onSuccess(0,o);
            }

            @Override
            public void onFailure(String s) {
                // failures are reported as errors
                ApiError apiError = new ApiError();
                // The message text is kept on the ApiError so the listener can still read why the
                // call failed.
                apiError.setMessage(s);
                callback.onError(apiError);
            }

            @Override
            public void onError(ApiError apiError) {
                callback.onError(apiError);
            }
        });
    }
}
