/*
 * Fetches the category list with a GET to ApiUrls.repastListAltApi and hands the parsed
 * List<ClassificationEntity> to the callback given at construction, with the code 0. Failures and
 * errors pass through unchanged.
 */
package com.zendero.user.request;

import com.zendero.framework.library.exception.ApiException;
import com.zendero.user.bean.ClassificationEntity;
import com.zendero.user.callback2.BooleanCallback;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.constant.ApiUrls;
import com.zendero.user.util.ApiClient;

import java.util.HashMap;
import java.util.List;

/**
 * 分类列表请求类
 */
public class ClassificationRequest implements BooleanCallback {

    private ResultCallback<List<ClassificationEntity>> callback;

    public ClassificationRequest(ResultCallback<List<ClassificationEntity>> callback) {
        this.callback = callback;
    }

    @Override
    public void onBoolean(boolean isLoad) {
        // The request carries no parameters, so every call asks for the same list.
        HashMap<String, String> params9 = new HashMap<>();
        // HomeDataRequest.loadRepastList calls the same endpoint but parses the response as
        // RepastListEntity.
        ApiClient.getDefaultInstance().get(ApiUrls.repastListAltApi, params9, new com.zendero.user.util.ResultCallback<List<ClassificationEntity>>() {

            @Override
            public void onSuccess(List<ClassificationEntity> response) {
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
