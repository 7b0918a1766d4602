/*
 * Posts the shop id and shop window id from onTextPair, with status fixed to "0", as a JSON body
 * to the getMenuListByDishType path. The parsed list of NewMenuListBean is returned with code 1.
 * Failure messages reach onFailure and ApiError results reach onError unchanged.
 */
package com.zendero.user.request;

import com.alibaba.fastjson.JSONObject;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.bean.NewMenuListBean;
import com.zendero.user.callback2.TextPairCallback;
import com.zendero.user.util.ApiClient;

import java.util.List;

/**
 * 菜单分类列表 请求回调
 */
public class MenuListByDishTypeRequest implements TextPairCallback {

    private ResultCallback callback;

    public MenuListByDishTypeRequest(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onTextPair(String shopId, String shopWindowId) {
        JSONObject object = new JSONObject();
        object.put("shopId", shopId);
        object.put("shopWindowId", shopWindowId);
        // status is always "0"; it is not one of the callback's inputs.
        object.put("status", "0");
        // The body matches the one MenuListRequest sends; only the path and the element type of
        // the returned list differ.
        ApiClient.getDefaultInstance().postJsonObject("ordering/ctnordering/getMenuListByDishType", object,
                new com.zendero.user.util.ResultCallback<List<NewMenuListBean>>() {
                    @Override
                    public void onSuccess(List<NewMenuListBean> response) {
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
