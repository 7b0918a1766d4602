/*
 * Sends a form POST, built from a BillInfoEntity, that updates an invoice entry's default flag,
 * and relays the server's string reply to the ResultCallback given at construction. Success is
 * passed on with code 1, and failure strings and ApiErrors pass through as they arrive.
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

public class BillInfoDefaultUpdater implements ListCallback<BillInfoEntity> {

    private ResultCallback<String> callback;

    public BillInfoDefaultUpdater(ResultCallback<String> callback) {
        this.callback = callback;
    }

    @Override
    public void onList(BillInfoEntity entity) {
        HashMap<String, String> params = new HashMap<>();
        // The shared access token is added only when it is non-empty, so an empty or missing token
        // leaves the token key out of the form entirely.
        if (!TextUtils.isEmpty(StringUtils.toSafeString(AppConstants.ACCESS_TOKEN))) {
            params.put("token", AppConstants.ACCESS_TOKEN);
        }
        // A null entity still posts, but with at most the token, since none of the three entry
        // fields are added.
        if (entity != null) {
            params.put("id", StringUtils.toSafeString(entity.getId()));
            params.put("before_default", StringUtils.toSafeString(entity.getBeforeDefault()));
            params.put("whether_default", StringUtils.toSafeString(entity.getWhether_default()));
        }
        ApiClient.getDefaultInstance().postForm(ApiUrls.updateInvoiceDefaultApi, params, new com.zendero.user.util.ResultCallback<String>() {
            @Override
            public void onSuccess(String s) {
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
