/*
 * Requests one order's detail from ApiUrls.userOrderDetail through the shared default ApiClient,
 * sending orderId as the only parameter. Success, failure and error are each written to the log,
 * and the parsed OrderPersonDetailReqEntity is neither kept nor passed on.
 */
package com.zendero.user.newui.dishes.cart;

import com.alibaba.fastjson.JSONObject;
import com.zendero.framework.library.common.log.Logger;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.bean.OrderPersonDetailReqEntity;
import com.zendero.user.constant.ApiUrls;
import com.zendero.user.util.ApiClient;
import com.zendero.user.util.ResultCallback;

/**
 * 获取已选择的订单详情：loads the detail of the order being modified by its id.
 */
public class OrderDetailLoader {

    public void load(String orderId) {
        JSONObject params = new JSONObject();
        params.put("orderId", StringUtils.safeString(orderId));
        ApiClient.getDefaultInstance().getWithObjectParams(ApiUrls.userOrderDetail, params,
                new ResultCallback<OrderPersonDetailReqEntity>() {
                    @Override
                    public void onSuccess(OrderPersonDetailReqEntity detail) {
                        // Logs the requested id, which the callback captures from the load
                        // parameter, not anything read from the detail.
                        Logger.e("order detail loaded: " + orderId);
                    }

                    @Override
                    public void onFailure(String message) {
                        Logger.e(message);
                    }

                    @Override
                    public void onError(ApiError error) {
                        // A null ApiError logs an empty string instead of throwing.
                        Logger.e(error == null ? "" : error.getMessage());
                    }
                });
    }
}
