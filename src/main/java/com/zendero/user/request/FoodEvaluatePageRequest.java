/*
 * Fetches one page of dish evaluations with a JSON POST and hands the FoodEvaluateBean to the
 * stored callback with code 1. Failure text goes to onFailure and an ApiError to onError, without
 * conversion.
 */
package com.zendero.user.request;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.bean.FoodEvaluateBean;
import com.zendero.user.callback2.SixFieldCallback;
import com.zendero.user.util.ApiClient;


import java.util.HashMap;

public class FoodEvaluatePageRequest implements SixFieldCallback {
    private ResultCallback callback;

    public FoodEvaluatePageRequest(ResultCallback callback) {
        this.callback = callback;
    }

    /**
     * Values go by position: flag is sent as shopWindowId, shopWindowId as menuId, and menuId as
     * dishId, followed by pageNum and pageSize. Each value passes through StringUtils.valueOf
     * before it is put into the map.
     */
    @Override
    public void onSixFields(boolean b, String flag, String shopWindowId, String menuId, String pageNum, String pageSize) {
        HashMap map = new HashMap<>();
        map.put("shopWindowId", StringUtils.valueOf(flag));
        map.put("menuId", StringUtils.valueOf(shopWindowId));
        map.put("dishId", StringUtils.valueOf(menuId));
        map.put("pageNum", StringUtils.valueOf(pageNum));
        map.put("pageSize", StringUtils.valueOf(pageSize));
        // The raw HashMap is serialized to JSON text and parsed back, so the body becomes a
        // fastjson JSONObject, which is what postJsonObject accepts.
        JSONObject json = JSONObject.parseObject(JSON.toJSONString(map));
        ApiClient.getDefaultInstance().postJsonObject("order/ctnmenuevaluate/getDishEvaluatePage", json, new com.zendero.user.util.ResultCallback<FoodEvaluateBean>() {
            @Override
            public void onSuccess(FoodEvaluateBean bean) {
                callback.onSuccess(1, bean);
            }

            @Override
            public void onFailure(String errorInfo) {

                ApiError error = new ApiError();
                error.setMessage(errorInfo);
                callback.onFailure(errorInfo);
            }

            @Override
            public void onError(ApiError error) {
                callback.onError(error);
            }
        });
    }
}
