/*
 * Searches shops by text. searchShops puts page size, page number and the search text into a
 * JSONObject and posts it to basic/appbasic/getShopListBySearch. The parsed ShopListReqEntity goes
 * to the ResultCallback held since construction.
 */
package com.zendero.user.request;

import com.alibaba.fastjson.JSONObject;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.bean.ShopListReqEntity;
import com.zendero.user.callback.TransferCallback;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.util.ApiClient;


/**
 * 店铺搜索
 */
public class ShopSearchApi implements TransferCallback {
    private ResultCallback<ShopListReqEntity> callback;

    public ShopSearchApi(ResultCallback<ShopListReqEntity> callback) {
        this.callback = callback;
    }

    @Override
    public void searchShops(String pageSize, String pageNum, String search) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("pageSize", pageSize);
        jsonObject.put("pageNum", pageNum);
        jsonObject.put("search", search);
        ApiClient.getDefaultInstance().postJsonObject("basic/appbasic/getShopListBySearch", jsonObject, new com.zendero.user.util.ResultCallback<ShopListReqEntity>() {
            @Override
            public void onSuccess(ShopListReqEntity shopListReqEntity) {
                // This success passes code 0, where the other requests here pass 1, so a receiver
                // that checks the code sees a different value.
                callback.onSuccess(0, shopListReqEntity);
            }

            @Override
            public void onFailure(String errorMsg) {
                callback.onFailure(errorMsg);
            }

            @Override
            public void onError(ApiError apiError) {
                callback.onError(apiError);
            }
        });
    }
}
