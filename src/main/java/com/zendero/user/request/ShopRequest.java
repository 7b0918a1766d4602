/*
 * Loads a shop's details by id. loadShop posts the shop id and access token to the scan-pay check
 * URL. The parsed ShopEntity or error is returned through the typed callback held from
 * construction.
 */
package com.zendero.user.request;

import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.bean.ShopEntity;
import com.zendero.user.constant.ApiUrls;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback.SmsCallback;

import com.zendero.user.util.ApiClient;
import com.zendero.user.util.AppConstants;

import java.util.HashMap;

public class ShopRequest implements SmsCallback {
    private ResultCallback<ShopEntity> shopCallback;

    public ShopRequest(ResultCallback<ShopEntity> shopCallback) {
        this.shopCallback = shopCallback;
    }

    @Override
    public void loadShop(String shopId) {
        HashMap<String, String> params = new HashMap<String, String>();
        // The id goes through toSafeString before it is sent, the same way shop ids are handled in
        // the scan-pay request.
        params.put("shop_id", StringUtils.toSafeString(shopId));
        params.put("token", AppConstants.ACCESS_TOKEN);
        ApiClient.getDefaultInstance().postForm(ApiUrls.ifPayByScanApi, params, new com.zendero.user.util.ResultCallback<ShopEntity>() {
            @Override
            public void onSuccess(ShopEntity bean) {
                // The shop entity is passed on with code 1.
                shopCallback.onSuccess(1, bean);
            }

            @Override
            public void onFailure(String errorMsg) {
                shopCallback.onFailure(errorMsg);
            }

            @Override
            public void onError(ApiError error) {
                shopCallback.onError(error);
            }
        });
    }
}
