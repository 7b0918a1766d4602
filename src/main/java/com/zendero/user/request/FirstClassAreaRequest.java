/*
 * Fetches the first-level business areas of a city with a GET to ApiUrls.businessAreaListApi and
 * passes the parsed List<FirstClassAreaBean> to the stored callback with the code 0. Failures and
 * errors are relayed unchanged.
 */
package com.zendero.user.request;

import com.zendero.framework.library.exception.ApiException;
import com.zendero.user.bean.FirstClassAreaBean;
import com.zendero.user.callback2.TextCallbackE;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.constant.ApiUrls;
import com.zendero.user.util.ApiClient;

import java.util.HashMap;
import java.util.List;

/**
 * 一级区域请求类
 */
public class FirstClassAreaRequest implements TextCallbackE {

    private ResultCallback<List<FirstClassAreaBean>> callback;

    public FirstClassAreaRequest(ResultCallback<List<FirstClassAreaBean>> callback) {
        this.callback = callback;
    }

    @Override
    public void onTextResult(String cityid) {
        HashMap<String, String> params = new HashMap<>();
        // cityid is the only parameter. HomeDataRequest.loadBusinessAreas sends the same request
        // to the same endpoint.
        params.put("city_id", cityid);
        ApiClient.getDefaultInstance().get(ApiUrls.businessAreaListApi, params, new com.zendero.user.util.ResultCallback<List<FirstClassAreaBean>>() {

            @Override
            public void onSuccess(List<FirstClassAreaBean> response) {
                // Always passes 0, matching HomeDataRequest.loadBusinessAreas.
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
