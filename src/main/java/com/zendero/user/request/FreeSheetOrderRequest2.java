/*
 * Submits an aggregated-payment order. The order entity's fields are copied into a JSON body and
 * posted to the polymerizePayment path. The resulting OrderIdBean, failure message or ApiError is
 * forwarded to the callback passed to the constructor. Each call to onFreeSheetOrder sends exactly
 * one request.
 */
package com.zendero.user.request;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.bean.FreeSheetOrderEntity;
import com.zendero.user.bean.OrderIdBean;
import com.zendero.user.callback2.FreeSheetOrderCallbackB;
import com.zendero.user.callback3.ResultCallback;

import com.zendero.user.util.ApiClient;

/**
 * 功能描述：提交聚合支付订单
 */

public class FreeSheetOrderRequest2 implements FreeSheetOrderCallbackB {
    private ResultCallback orderCallback;

    public FreeSheetOrderRequest2(ResultCallback orderCallback) {
        this.orderCallback = orderCallback;
    }

    @Override
    public void onFreeSheetOrder(FreeSheetOrderEntity bean) {
        // Keys are the server's camelCase field names. Values are taken from the bean unchanged,
        // with no checks or conversion.
        JSONObject params = new JSONObject();
        params.put("shopId", bean.getShopId());
        params.put("shopName", bean.getShopName());
        params.put("shopWindowDeptId", bean.getShopWindowDeptId());
        params.put("shopWindowId", bean.getShopWindowId());
        params.put("shopWindowDeptId", bean.getShopWindowDeptId());
        params.put("shopWindowName", bean.getShopWindowName());
        params.put("orderMoney", bean.getOrderMoney());
        params.put("payTypeId", bean.getPayTypeId());
        params.put("dcuNum", bean.getDcuNum());
        params.put("takeMealType", bean.getTakeMealType());
        params.put("shippingAddress", bean.getShippingAddress());
        params.put("remark", bean.getRemark());
        params.put("orderMenu", bean.getOrderMenu());
        params.put("orderId", bean.getOrderId());
        params.put("couponIds", bean.getCouponIds());
        params.put("discountMoney", bean.getDiscountMoney());
        // This value does not depend on the bean, and the server receives it as a string, not a
        // number.
        params.put("isRead", "0");
        // selfMentionTime is optional. It is added only when it is neither null nor empty, so
        // otherwise the key is absent rather than blank.
        if (!TextUtils.isEmpty(bean.getSelfMentionTime())) {
            params.put("selfMentionTime", bean.getSelfMentionTime());
        }
        ApiClient.getDefaultInstance().postJsonObject("ordering/ctnordering/polymerizePayment", params, new com.zendero.user.util.ResultCallback<OrderIdBean>() {
            @Override
            public void onSuccess(OrderIdBean bean) {
                // The response bean shadows the method's bean parameter here, and it is passed on
                // with code 1.
                orderCallback.onSuccess(1, bean);
            }

            @Override
            public void onFailure(String errorMsg) {
                ApiError error = new ApiError();
                error.setMessage(errorMsg);
                // On failure the caller receives only the message string, through onFailure.
                orderCallback.onFailure(errorMsg);
            }

            @Override
            public void onError(ApiError error) {
                // Structured errors from ApiClient pass through untouched and stay separate from
                // plain failure messages.
                orderCallback.onError(error);
            }
        });
    }
}
