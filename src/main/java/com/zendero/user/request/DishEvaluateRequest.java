/*
 * Fetches the evaluation counts for one dish by posting three identifiers as a JSON body, and
 * hands the EvaluateNumBean to the stored callback with code 1. Failure text goes to the
 * callback's onFailure and an ApiError to its onError.
 */
package com.zendero.user.request;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.bean.EvaluateNumBean;
import com.zendero.user.callback2.TripleTextCallbackC;
import com.zendero.user.util.ApiClient;


import java.util.HashMap;

public class DishEvaluateRequest implements TripleTextCallbackC {
    private ResultCallback callback;

    public DishEvaluateRequest(ResultCallback callback) {
        this.callback = callback;
    }

    /**
     * Arguments are placed by position: flag goes out as shopWindowId, shopWindowId as menuId, and
     * menuId as dishId. Each value passes through StringUtils.valueOf. The map is then
     * round-tripped through a JSON string into a JSONObject, which is the body type that
     * postJsonObject takes.
     */
    @Override
    public void onTripleTexts(String flag, String shopWindowId, String menuId) {
        HashMap paramMap = new HashMap<>();
        paramMap.put("shopWindowId", StringUtils.valueOf(flag));
        paramMap.put("menuId", StringUtils.valueOf(shopWindowId));
        paramMap.put("dishId", StringUtils.valueOf(menuId));
        JSONObject evaluteNumJson = JSONObject.parseObject(JSON.toJSONString(paramMap));
        ApiClient.getDefaultInstance().postJsonObject("order/ctnmenuevaluate/getDishEvaluate", evaluteNumJson, new com.zendero.user.util.ResultCallback<EvaluateNumBean>() {
            @Override
            public void onSuccess(EvaluateNumBean entity) {
                callback.onSuccess(1, entity);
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
