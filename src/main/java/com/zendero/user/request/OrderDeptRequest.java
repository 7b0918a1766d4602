/*
 * Fetches the ordering departments. loadOrderDepts calls getWithObjectParams on
 * ordering/ctnordering/getOrderDept with an empty JSONObject. The List<OrganizationOrderEntity>
 * reply goes to the typed callback with code 1, and failures and errors pass through as they are.
 */
package com.zendero.user.request;

import com.alibaba.fastjson.JSONObject;
import com.zendero.framework.library.error.ApiError;

import com.zendero.user.bean.OrganizationOrderEntity;
import com.zendero.user.callback.FavoriteCallback;
import com.zendero.user.util.ApiClient;
import com.zendero.user.util.ResultCallback;

import java.util.List;

public class OrderDeptRequest implements FavoriteCallback {
    private com.zendero.user.callback3.ResultCallback<List<OrganizationOrderEntity>> callback;

    public OrderDeptRequest(com.zendero.user.callback3.ResultCallback<List<OrganizationOrderEntity>> callback) {
        this.callback = callback;
    }

    @Override
    public void loadOrderDepts(String type, String kind) {
        // The parameter object is left empty, so every call sends the same request.
        JSONObject object = new JSONObject();
        ApiClient.getDefaultInstance().getWithObjectParams("ordering/ctnordering/getOrderDept", object, new ResultCallback<List<OrganizationOrderEntity>>() {
            @Override
            public void onSuccess(List<OrganizationOrderEntity> result) {
                callback.onSuccess(1, result);
            }

            @Override
            public void onFailure(String msg) {
                callback.onFailure(msg);
            }

            @Override
            public void onError(ApiError error) {
                callback.onError(error);
            }
        });
    }
}
