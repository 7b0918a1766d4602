/*
 * Fetches the app's banner list with a GET to a fixed marketing path and relays the outcome to the
 * ResultCallback given at construction. Each onRefresh call starts a new request. Success arrives
 * with code 1, while failure messages and ApiError results pass through unchanged to the matching
 * callback methods.
 */
package com.zendero.user.request;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.bean.AppBannerBean;
import com.zendero.user.callback2.VoidCallbackD;
import com.zendero.user.util.ApiClient;

import java.util.HashMap;
import java.util.List;

/**
 *  头部banner  请求
 */
public class AppBannerRequest implements VoidCallbackD {

    private final ResultCallback<List<AppBannerBean>> callback;

    public AppBannerRequest(ResultCallback<List<AppBannerBean>> callback) {
        this.callback = callback;
    }

    @Override
    public void onRefresh() {
        // The query map stays empty, so the request carries no parameters.
        HashMap<String, String> map = new HashMap<>();
        ApiClient.getDefaultInstance().get("marketing/ctnadinfo/getAppBanner", map,
                new com.zendero.user.util.ResultCallback<List<AppBannerBean>>() {
                    @Override
                    public void onSuccess(List<AppBannerBean> entities) {
                        callback.onSuccess(1, entities);
                    }

                    @Override
                    public void onFailure(String msg) {
                        callback.onFailure(msg);
                    }

                    @Override
                    public void onError(ApiError error) {
                        callback.onError(error);
                    }
                });

    }
}
