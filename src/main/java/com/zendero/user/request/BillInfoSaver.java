/*
 * Saves an invoice entry by posting its fields as a form, picking one of two save endpoints from
 * the entry's type. The string reply goes to the ResultCallback given at construction. Success
 * carries code 1, and failure messages and ApiErrors are passed through unchanged.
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

public class BillInfoSaver implements ListCallback<BillInfoEntity> {

    private ResultCallback<String> callback;

    public BillInfoSaver(ResultCallback<String> callback) {
        this.callback = callback;
    }

    @Override
    public void onList(BillInfoEntity entity) {
        HashMap<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(StringUtils.toSafeString(AppConstants.ACCESS_TOKEN))) {
            params.put("token", AppConstants.ACCESS_TOKEN);
        }
        // This default endpoint is used when the entity is null or when its type matches neither
        // switch case; for example, type 2 keeps this URL.
        String url = ApiUrls.saveInvoiceInfoAltApi;
        if (entity != null) {
            // Whenever the entity is non-null, every one of these seven keys is put, each value
            // first passed through toSafeString.
            params.put("address", StringUtils.toSafeString(entity.getAddress()));
            params.put("company_id", StringUtils.toSafeString(entity.getCompany_id()));
            params.put("email", StringUtils.toSafeString(entity.getEmail()));
            params.put("receive_name", StringUtils.toSafeString(entity.getReceive_name()));
            params.put("receive_phone", StringUtils.toSafeString(entity.getReceive_phone()));
            params.put("taxpayer_id", StringUtils.toSafeString(entity.getTaxpayer_id()));
            params.put("title", StringUtils.toSafeString(entity.getTitle()));
            // An entry with a null or empty id posts no id key at all, while an entry with an id
            // includes it unchanged.
            if (!TextUtils.isEmpty(entity.getId())) {
                params.put("id", entity.getId());
            }
            params.put("type", StringUtils.toSafeString(entity.getType()));
            // the invoice type selects the endpoint
            switch (entity.getType()) {
                // Type 0 re-selects the default endpoint and type 1 switches to the user endpoint;
                // the same type value is also sent in the type field above.
                case 0:
                    url = ApiUrls.saveInvoiceInfoAltApi;
                    break;
                case 1:
                    url = ApiUrls.saveUserInvoiceInfoApi;
                    break;
            }
        }
        ApiClient.getDefaultInstance().postForm(url, params, new com.zendero.user.util.ResultCallback<String>() {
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
