/*
 * Loads the orders tied to one application id. onList puts the id and the access token into a GET
 * query. The ApiClient handler forwards the parsed order list, any failure message or any ApiError
 * straight to the ResultCallback held since construction.
 */
package com.zendero.user.request;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.bean.OrderEntity;
import com.zendero.user.callback2.ListCallback;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.constant.ApiUrls;
import com.zendero.user.util.AppConstants;
import com.zendero.user.util.ApiClient;


import java.util.ArrayList;
import java.util.HashMap;

/**
 * 订单列表API
 */
public class OrderListApi implements ListCallback {
    private ResultCallback<ArrayList<OrderEntity>> callback;

    public OrderListApi(ResultCallback<ArrayList<OrderEntity>> callback) {
        this.callback = callback;

    }

    @Override
    public void onList(Object o) {
        HashMap<String, String> paramByMap = new HashMap<>();
        if (o != null) {
        // The id is accepted as any Object and sent as its toString() text; a null id leaves
        // apply_id out, so only the token goes out.
        paramByMap.put("apply_id", o.toString());
        }
        paramByMap.put("token",AppConstants.ACCESS_TOKEN);

               ApiClient.getDefaultInstance().get(ApiUrls.orderByApplyIdApi, paramByMap, new com.zendero.user.util.ResultCallback<ArrayList<OrderEntity>>() {
                   @Override
                   public void onSuccess(ArrayList<OrderEntity> orderEntities) {
                       // The first argument is the fixed code 1 that goes with the order list.
                       callback.onSuccess(1, orderEntities);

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
