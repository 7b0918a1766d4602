/*
 * Submits an order by copying the fields of a FreeSheetOrderEntity into a JSON object and posting
 * it as a JSON body to the freeSheetOrder path. The server reply comes back as a raw string with
 * code 1. Failure messages go to onFailure and ApiError results go to onError.
 */
package com.zendero.user.request;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.bean.FreeSheetOrderEntity;
import com.zendero.user.callback2.FreeSheetOrderCallback;
import com.zendero.user.util.ApiClient;

/**
 * 下单 请求回调
 */
public class FreeSheetOrderRequest implements FreeSheetOrderCallback {

    private ResultCallback callback;

    public FreeSheetOrderRequest(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFreeSheetOrder(FreeSheetOrderEntity entity) {
        // The entity must be non-null, since its getters are called before anything is sent.
        JSONObject object = new JSONObject();
        object.put("shopId", entity.getShopId());
        object.put("shopName", entity.getShopName());
        object.put("shopWindowDeptId", entity.getShopWindowDeptId());
        object.put("shopWindowId", entity.getShopWindowId());
        object.put("shopWindowName", entity.getShopWindowName());
        object.put("orderMoney", entity.getOrderMoney());
        object.put("orderType", entity.getOrderType());
        object.put("takeMealType", entity.getTakeMealType());
        object.put("shippingAddress", entity.getShippingAddress());
        object.put("remark", entity.getRemark());
        object.put("orderMenu", entity.getOrderMenu());
        object.put("orderId", entity.getOrderId());
        // isRead is always sent as the string "0", whatever the entity holds.
        object.put("isRead", "0");
        // selfMentionTime is included only when it is non-empty. TextUtils.isEmpty treats null and
        // "" alike, so a value of "" leaves the key out of the body entirely.
        if(!TextUtils.isEmpty(entity.getSelfMentionTime())) {
            object.put("selfMentionTime", entity.getSelfMentionTime());
        }
        // postJsonObject sends the object as a JSON body rather than as query parameters, unlike
        // the getWithObjectParams calls in other requests.
        ApiClient.getDefaultInstance().postJsonObject("ordering/ctnordering/freeSheetOrder", object,
                new com.zendero.user.util.ResultCallback<String>() {
                    @Override
                    public void onSuccess(String response) {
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
