/*
 * Posts shopId, shopWindowId and a fixed status of "0" as JSON to the getMenuList path, and
 * delivers the parsed list of MenuListBean to the callback with code 1. Plain failure messages go
 * to onFailure and ApiError results to onError.
 */
package com.zendero.user.request;

import com.alibaba.fastjson.JSONObject;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.bean.MenuListBean;
import com.zendero.user.callback2.TextPairCallback;
import com.zendero.user.util.ApiClient;

import java.util.List;

/**
 * 获取菜单列表 请求回调
 */
public class MenuListRequest implements TextPairCallback {

    /**
     * Receives every outcome; it is supplied once at construction and reused for each onTextPair
     * call.
     */
    private ResultCallback callback;


    public MenuListRequest(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onTextPair(String shopId, String shopWindowId) {
        JSONObject object = new JSONObject();
        // Neither id is checked before it is put, so empty values are sent exactly as they arrive.
        object.put("shopId", shopId);
        object.put("shopWindowId", shopWindowId);
        object.put("status", "0");
        ApiClient.getDefaultInstance().postJsonObject("ordering/ctnordering/getMenuList", object,
                new com.zendero.user.util.ResultCallback<List<MenuListBean>>() {
                    @Override
                    public void onSuccess(List<MenuListBean> response) {
                        callback.onSuccess(1, response);
                    }

                    @Override
                    public void onFailure(String msg) {
                        ApiError apiError = new ApiError();
                        apiError.setMessage(msg);
                        callback.onFailure(msg);
                    }

                    @Override
                    public void onError(ApiError error) {
                        callback.onError(error);
                    }
                });
    }
}
