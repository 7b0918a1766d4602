/*
 * Looks up a city by name. onTextError sends the name in a GET to ApiUrls.cityByNameApi and passes
 * the resulting CityInfoEntity to the stored callback with the code 0. Failures and errors reach
 * the callback unchanged.
 */
package com.zendero.user.request;

import com.zendero.framework.library.exception.ApiException;
import com.zendero.framework.library.common.log.Logger;
import com.zendero.framework.library.common.util.DateUtil;
import com.zendero.user.bean.CityInfoEntity;
import com.zendero.user.callback2.TextCallbackF;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.constant.ApiUrls;
import com.zendero.user.util.ApiClient;

import java.util.Date;
import java.util.HashMap;

/**
 * 根据城市名称获取城市信息请求类
 */
public class CityInfoRequest implements TextCallbackF {

    private ResultCallback<CityInfoEntity> callback;


    public CityInfoRequest(ResultCallback<CityInfoEntity> callback) {
        this.callback = callback;
    }

    @Override
    public void onTextError(String cityName) {
        // Logs the current time at error level under the tag TIME. Together with the matching log
        // in onSuccess, this lets the request's duration be read from the log.
        Logger.e("TIME",DateUtil.format(new Date(), "yyyy-MM-dd HH:mm:ss"));
        HashMap<String, String> params = new HashMap<>();
        // A null cityName is still put into the map, because HashMap accepts null values.
        params.put("name", cityName);
        ApiClient.getDefaultInstance().get(ApiUrls.cityByNameApi, params, new com.zendero.user.util.ResultCallback<CityInfoEntity>() {

            @Override
            public void onSuccess(CityInfoEntity response) {
                Logger.e("TIME",DateUtil.format(new Date(), "yyyy-MM-dd HH:mm:ss"));
                // The second TIME log comes just before the result is handed on, so it marks when
                // the response arrived.
                callback.onSuccess(0, response);
            }

            @Override
            public void onFailure(String failMsg) {
                callback.onFailure(failMsg);
            }

            @Override
            public void onError(ApiException exception) {
                callback.onError(exception);
            }

        });
    }


}
