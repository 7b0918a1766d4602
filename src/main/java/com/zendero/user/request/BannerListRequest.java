/*
 * Loads the home-page banner list for a city with a GET to ApiUrls.adInfoListApi and forwards the
 * parsed List<BannerEntity> to the callback given at construction. Success carries the code 1, and
 * failures and errors pass through unchanged.
 */
package com.zendero.user.request;

import com.zendero.framework.library.exception.ApiException;
import com.zendero.user.bean.BannerEntity;
import com.zendero.user.callback2.ThreeTextFlagCallback;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.constant.ApiUrls;
import com.zendero.user.util.ApiClient;

import java.util.HashMap;
import java.util.List;

/**
 * 首页轮播图请求类
 */
public class BannerListRequest implements ThreeTextFlagCallback {

    private ResultCallback<List<BannerEntity>> callback;

    public BannerListRequest(ResultCallback<List<BannerEntity>> callback) {
        this.callback = callback;
    }

    @Override
    public void onThreeTextsFlag(String cityId, String page, String numPerPage, boolean isFlag) {
        HashMap<String, String> params = new HashMap<>();
        // The page argument is sent under the key code, numPerPage under status, and cityId under
        // city_id. HomeDataRequest.loadBanners builds the same map.
        params.put("code", page);
        params.put("status", numPerPage);
        params.put("city_id", cityId);
        ApiClient.getDefaultInstance().get(ApiUrls.adInfoListApi, params, new com.zendero.user.util.ResultCallback<List<BannerEntity>>() {

            @Override
            public void onSuccess(List<BannerEntity> response) {
                // Uses 1 as the first argument, the same value HomeDataRequest.loadBanners uses
                // for banners.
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
