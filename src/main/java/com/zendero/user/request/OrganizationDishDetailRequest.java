/*
 * Fetches the dish details for one organization meal. onValue copies shop id, department id, meal
 * name, meal time, take-meal type and take-meal status from the given entity into a JSON body and
 * posts it. The resulting list of OrderOrganizationMealSummaryReqEntity is relayed with code 1,
 * and failure and error are passed through.
 */
package com.zendero.user.request;

import com.alibaba.fastjson.JSONObject;
import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.user.bean.OrderOrganizationDetailEntity;
import com.zendero.user.bean.OrderOrganizationMealSummaryReqEntity;
import com.zendero.user.callback2.GenericCallbackA;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.util.ApiClient;

import java.util.List;

public class OrganizationDishDetailRequest implements GenericCallbackA<OrderOrganizationDetailEntity> {
    private ResultCallback callback;

    public OrganizationDishDetailRequest(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onValue(OrderOrganizationDetailEntity body) {
        JSONObject params = new JSONObject();
        // With a null entity the body stays an empty JSON object and is still posted.
        if (body != null) {
            // The entity's id is sent as shopId; only this id and orderDeptId go through
            // nullToEmpty, and the other four fields are put in exactly as their getters return
            // them.
            params.put("shopId", StringUtils.nullToEmpty(body.getId()));
            params.put("orderDeptId", StringUtils.nullToEmpty(body.getOrderDeptId()));
            params.put("mealName", body.getMealName());
            params.put("useMealTime", body.getUseMealTime());
            params.put("takeMealType", body.getTakeMealType());
            params.put("takeMealStatus", body.getTakeMealStatus());
        }

        // The typed list is handed to the raw listener unchanged.
        ApiClient.getDefaultInstance().postJsonObject("ordering/ctnordering/getDishDetails", params, new com.zendero.user.util.ResultCallback<List<OrderOrganizationMealSummaryReqEntity>>() {
            @Override
            public void onSuccess(List<OrderOrganizationMealSummaryReqEntity> orderOrganizationMealSummaryReqEntities) {
                callback.onSuccess(1,orderOrganizationMealSummaryReqEntities);
            }

            @Override
            public void onFailure(String s) {
                callback.onFailure(s);
            }

            @Override
            public void onError(ApiError e) {
                callback.onError(e);
            }
        });
    }
}
