/*
 * Builds a form for createCompany from a token, a company name and an optional BillInfoEntity,
 * then sends it with postForm to ApiUrls.createCompanyApi. The outcome goes to the stored
 * callback3 ResultCallback, with success reported as code 1 and the raw string body.
 */
package com.zendero.user.request;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.constant.ApiUrls;

import com.zendero.user.bean.BillInfoEntity;
import com.zendero.user.callback.BillCallback;
import com.zendero.user.util.ApiClient;
import com.zendero.user.util.ResultCallback;

import java.util.HashMap;

public class BillInfoRequest implements BillCallback {
    private com.zendero.user.callback3.ResultCallback<String> callback;

    public BillInfoRequest(com.zendero.user.callback3.ResultCallback<String> callback) {
        this.callback = callback;
    }

    @Override
    public void createCompany(String token, String companyName, BillInfoEntity entity) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("company_name", companyName);
        // A null entity is allowed, and the form then carries only token and company_name, with no
        // billing fields.
        if (null != entity) {
            // Entity fields are copied as they are, so a null field becomes a null map value,
            // which HashMap accepts.
            params.put("title", entity.title);
            params.put("address", entity.address);
            params.put("receive_name", entity.receive_name);
            params.put("receive_phone", entity.receive_phone);
            params.put("email", entity.email);
        }
        ApiClient.getDefaultInstance().postForm(ApiUrls.createCompanyApi, params, new com.zendero.user.util.ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                callback.onSuccess(1, result);
            }

            @Override
            public void onFailure(String msg) {
                // Failures keep their message-only form and reach onFailure; they are not wrapped
                // into an ApiError.
                callback.onFailure(msg);
            }

            @Override
            public void onError(ApiError error) {
                callback.onError(error);
            }
        });
    }
}
