/*
 * Loads one city's dish styles for the home-page category list with a GET to
 * ApiUrls.dishStyleByCityApi and forwards the parsed List<RepastListEntity> to the stored
 * callback. Failures and errors pass through unchanged.
 */
package com.zendero.user.request;

import com.zendero.framework.library.exception.ApiException;
import com.zendero.user.bean.RepastListEntity;
import com.zendero.user.callback2.TextCallbackG;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.constant.ApiUrls;
import com.zendero.user.util.ApiClient;

import java.util.HashMap;
import java.util.List;

/**
 * 首页分类列表请求类
 */
public class RepastListRequest2 implements TextCallbackG {

    private ResultCallback<List<RepastListEntity>> callback;


    public RepastListRequest2(ResultCallback<List<RepastListEntity>> callback) {
        this.callback = callback;
    }

    @Override
    public void onTextLoaded(String cityId) {
        HashMap<String, String> params = new HashMap<>();
        // The city id is the only parameter. HomeDataRequest.loadDishStyles sends the same
        // request.
        params.put("city_id", cityId);
        ApiClient.getDefaultInstance().get(ApiUrls.dishStyleByCityApi, params, new com.zendero.user.util.ResultCallback<List<RepastListEntity>>() {

            @Override
            public void onSuccess(List<RepastListEntity> response) {
                // Passes 1 here; HomeDataRequest.loadRepastList passes 0 for the category list that
                // takes no city, so the receiver can tell the two apart.
                callback.onSuccess(1, response);
            }

            @Override
            public void onFailure(String failMsg) {
                // The failure message from ApiClient reaches the callback unaltered.
                callback.onFailure(failMsg);
            }

            @Override
            public void onError(ApiException exception) {
                callback.onError(exception);
            }
        });
    }
}
