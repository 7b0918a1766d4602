/*
 * Loads the user's meal cards by posting an empty JSON object to company/ctnusercard/getUserCard
 * and hands the list to the callback with code 0. Failure text is wrapped in an ApiError and sent
 * to onError, so the callback sees every failure through onError only.
 */
package com.zendero.user.request;

import com.alibaba.fastjson.JSONObject;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.bean.MealCard;
import com.zendero.user.callback2.VoidCallbackH;
import com.zendero.user.util.ApiClient;


import java.util.List;

public class MealCardRequest implements VoidCallbackH {

    private ResultCallback callback;

    public MealCardRequest(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick() {
        // The body has no fields, so nothing from the caller shapes this request.
        JSONObject map = new JSONObject();
        ApiClient.getDefaultInstance().postJsonObject("company/ctnusercard/getUserCard", map, new com.zendero.user.util.ResultCallback<List<MealCard>>() {

            @Override
            public void onSuccess(List<MealCard> value) {
                callback.onSuccess(0, value);
            }

            @Override
            public void onFailure(String errorInfo) {
                ApiError error = new ApiError();
                error.setMessage(errorInfo);
                callback.onError(error);
            }

            @Override
            public void onError(ApiError error) {
                callback.onError(error);
            }
        });
    }
}
