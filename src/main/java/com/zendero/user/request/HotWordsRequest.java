/*
 * Loads hot search terms. onValue sends its argument as city_id in a GET to
 * ApiUrls.hotSearchListApi and gives the parsed List<HotWordsEntity> to the callback with the code
 * 1. Failures and errors pass through unchanged.
 */
package com.zendero.user.request;

import com.zendero.framework.library.exception.ApiException;
import com.zendero.user.bean.HotWordsEntity;
import com.zendero.user.callback2.ValueCallback2;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.constant.ApiUrls;
import com.zendero.user.util.ApiClient;

import java.util.HashMap;
import java.util.List;

/**
 * 热门搜索请求类
 */

public class HotWordsRequest implements ValueCallback2<Object> {
    /**
     * Declared as a raw type, so the list is handed on without a compile-time type check.
     */
    private ResultCallback callback;

    public HotWordsRequest(ResultCallback callback) {
        this.callback = callback;
    }


    @Override
    public void onValue(Object object) {
        HashMap<String, String> params = new HashMap<>();
        // A null argument leaves out city_id but still sends the request. Any other object is
        // converted with toString(), so Integer 5 becomes "5".
        if (object != null) {
            params.put("city_id", object.toString());
        }
        ApiClient.getDefaultInstance().get(ApiUrls.hotSearchListApi, params, new com.zendero.user.util.ResultCallback<List<HotWordsEntity>>() {
            @Override
            public void onSuccess(List<HotWordsEntity> response) {
                callback.onSuccess(1, response);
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
