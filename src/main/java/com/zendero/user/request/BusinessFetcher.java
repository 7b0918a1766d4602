/*
 * Loads one shop's details with a GET keyed by shop id and forwards the resulting BusinessEntity
 * to the ResultCallback given at construction with code 1. Failure strings go to the listener's
 * onFailure and ApiErrors to its onError.
 */
package com.zendero.user.request;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.user.bean.BusinessEntity;
import com.zendero.user.callback.DeleteRecordCallback;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.constant.ApiUrls;
import com.zendero.user.util.ApiClient;
import com.zendero.user.util.AppConstants;


import java.util.HashMap;

/**
 * Loads one shop's information through the DeleteRecordCallback interface; its second argument is not used.
 */
public class BusinessFetcher implements DeleteRecordCallback {

    private ResultCallback callback;

    public BusinessFetcher(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void loadShop(String shopId, String token) {
        HashMap<String, String> params = new HashMap<>();
        // The shop id is passed through toSafeString. The token is taken from the shared access
        // token with no emptiness check, unlike the invoice requests, which omit it when it is
        // empty.
        params.put("shop_id", StringUtils.toSafeString(shopId));
        params.put("token", AppConstants.ACCESS_TOKEN);

        ApiClient.getDefaultInstance().get(ApiUrls.shopInfoApi, params, new com.zendero.user.util.ResultCallback<BusinessEntity>() {

            @Override
            public void onSuccess(BusinessEntity businessEntity) {
                callback.onSuccess(1,businessEntity);
            }

            @Override
            public void onFailure(String s) {
                ApiError apiError = new ApiError();
                apiError.setMessage(s);
                callback.onFailure(s);
            }

            @Override
            public void onError(ApiError apiError) {
                callback.onError(apiError);
            }
        });
    }


}
