/*
 * Requests one page of shops when queryList is called. It posts the page number, page size, scope
 * and user id as a JSON body and passes the parsed ShopListReqEntity, or the failure, to the final
 * callback fixed at construction.
 */
package com.zendero.user.request;

import com.zendero.user.bean.ShopListReqEntity;
import com.zendero.user.callback.ListQueryCallback;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.util.ApiClient;

public class ShopListRequest implements ListQueryCallback {
    private final ResultCallback<ShopListReqEntity> callback;

    public ShopListRequest(ResultCallback<ShopListReqEntity> callback) {
        this.callback = callback;
    }

    @Override
    public void queryList(int pageNum, int pageSize, String scope, int userId) {
        // The four arguments go into the body as given, with the numbers kept as JSON numbers and
        // scope sent even when null; no token is added here.
        com.alibaba.fastjson.JSONObject jo = new com.alibaba.fastjson.JSONObject();
        jo.put("pageNum",pageNum);
        jo.put("pageSize",pageSize);
        jo.put("scope",scope);
        jo.put("userId",userId);
        ApiClient.getDefaultInstance().postJsonObject("basic/appbasic/getShopListBySort",jo,new com.zendero.user.util.ResultCallback<ShopListReqEntity>() {

            @Override
            public void onSuccess(ShopListReqEntity bean) {
                // Success carries code 1 and the bean unchanged.
                callback.onSuccess(1,bean);
            }

            @Override
            public void onFailure(String failureMessage) {
                callback.onFailure(failureMessage);
            }

            @Override
            public void onError(ApiError error) {
                callback.onError(error);
            }
        });
    }
}
