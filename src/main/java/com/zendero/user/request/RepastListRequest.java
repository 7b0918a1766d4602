/*
 * Serves two independent GET requests, one for dish styles and one for the repast list, each with
 * an empty parameter map and its own URL from ApiUrls. Results of loadDishStyles go only to the
 * first callback and results of loadRepastList only to the second, each with code 1, so callers
 * can tell the lists apart by which callback fires. The two calls share no state and may run in
 * any order.
 */
package com.zendero.user.request;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.constant.ApiUrls;
import com.zendero.user.bean.RepastListEntity;
import com.zendero.user.callback.SplashCallback;
import com.zendero.user.util.ApiClient;

import java.util.HashMap;
import java.util.List;

/**
 * 获取餐饮类型 请求
 */
public class RepastListRequest implements SplashCallback {

    /**
     * Receives every outcome of loadDishStyles.
     */
    private ResultCallback<List<RepastListEntity>> firstCallback;
    /**
     * Receives every outcome of loadRepastList.
     */
    private ResultCallback<List<RepastListEntity>> secondCallback;

    /**
     * The first argument becomes the dish-style callback and the second the repast-list callback;
     * swapping them swaps which list each one receives.
     */
    public RepastListRequest(ResultCallback<List<RepastListEntity>> first, ResultCallback<List<RepastListEntity>> second) {
        this.firstCallback = first;
        this.secondCallback = second;
    }

    @Override
    public void loadDishStyles() {
        HashMap<String, String> map = new HashMap<>();
        ApiClient.getDefaultInstance().get(ApiUrls.dishStyleByCityApi, map,
                new com.zendero.user.util.ResultCallback<List<RepastListEntity>>() {
                    @Override
                    public void onSuccess(List<RepastListEntity> entities) {
                        firstCallback.onSuccess(1, entities);
                    }

                    @Override
                    public void onFailure(String msg) {
                        // Failure messages pass through as plain strings and are not wrapped in an
                        // ApiError.
                        firstCallback.onFailure(msg);
                    }

                    @Override
                    public void onError(ApiError error) {
                        firstCallback.onError(error);
                    }
                });
    }

    @Override
    public void loadRepastList() {
        HashMap<String, String> map = new HashMap<>();
        ApiClient.getDefaultInstance().get(ApiUrls.repastListApi, map,
                new com.zendero.user.util.ResultCallback<List<RepastListEntity>>() {
                    @Override
                    public void onSuccess(List<RepastListEntity> entities) {
                        secondCallback.onSuccess(1, entities);
                    }

                    @Override
                    public void onFailure(String msg) {
                        secondCallback.onFailure(msg);
                    }

                    // Errors here are reported to the second callback as well.
                    @Override
                    public void onError(ApiError error) {
                        secondCallback.onError(error);
                    }
                });
    }
}
