/*
 * Requests one page of shop windows when loadWindowList is called. It posts the page number, page
 * size, scope and shop id as a JSON body and passes the parsed WindowDataEntity, or the failure,
 * to the final callback set at construction.
 */
package com.zendero.user.request;

import com.zendero.user.bean.WindowDataEntity;
import com.zendero.user.callback.RegisterCallback;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.util.ApiClient;

public class WindowListRequest implements RegisterCallback {
    private final ResultCallback<WindowDataEntity> callback;

    public WindowListRequest(ResultCallback<WindowDataEntity> callback) {
        this.callback = callback;
    }

    @Override
    public void loadWindowList(String pageNum, String pageSize, String scope, String shopId) {
        com.alibaba.fastjson.JSONObject jo = new com.alibaba.fastjson.JSONObject();
        // Paging values arrive as strings and are stored as JSON strings, unlike the numeric
        // paging in the shop-list request; no token is added.
        jo.put("pageNum",pageNum);
        jo.put("pageSize",pageSize);
        jo.put("scope",scope);
        jo.put("shopId",shopId);
        ApiClient.getDefaultInstance().postJsonObject("ordering/ctnordering/getShopWindowList",jo,new com.zendero.user.util.ResultCallback<WindowDataEntity>() {

            @Override
            public void onSuccess(WindowDataEntity bean) {
                // Success carries code 1 and the bean as parsed.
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
