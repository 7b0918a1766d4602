/*
 * Deletes an invoice entry by posting its id as a form to the delete endpoint. The string reply
 * goes to the ResultCallback held from construction with code 1, and a failure message or an
 * ApiError is passed straight to it.
 */
package com.zendero.user.request;

import android.text.TextUtils;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.user.bean.BillInfoEntity;
import com.zendero.user.callback2.ListCallback;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.constant.ApiUrls;
import com.zendero.user.util.ApiClient;
import com.zendero.user.util.AppConstants;


import java.util.HashMap;

public class BillInfoDeleter implements ListCallback<BillInfoEntity> {

    private ResultCallback<String> callback;

    public BillInfoDeleter(ResultCallback<String> callback) {
        this.callback = callback;
    }

    @Override
    public void onList(BillInfoEntity entity) {
        HashMap<String, String> params = new HashMap<>();
        // The token is included only when the shared access token is non-empty; otherwise the form
        // carries no token key.
        if (!TextUtils.isEmpty(StringUtils.toSafeString(AppConstants.ACCESS_TOKEN))) {
            params.put("token", AppConstants.ACCESS_TOKEN);
        }
        // With a null entity no id is sent, so the request goes out with the token alone or with
        // an empty form.
        if (entity != null) {
            params.put("id", StringUtils.toSafeString(entity.getId()));
        }
        ApiClient.getDefaultInstance().postForm(ApiUrls.deleteInvoiceApi, params, new com.zendero.user.util.ResultCallback<String>() {

            @Override
            public void onSuccess(String o) {
                callback.onSuccess(1, o);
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
