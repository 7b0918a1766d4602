/*
 * Loads a page of the current user's own orders. The JSON body is built from the logged-in user's
 * id, the page size and number, and a filter derived from the order type and a status index. The
 * order type also picks which of two list endpoints the body is posted to. The
 * PersonOrderDataEntity is relayed with code 1, and failure and error are passed through.
 */
package com.zendero.user.request;

import com.alibaba.fastjson.JSONObject;
import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.user.bean.PersonOrderDataEntity;
import com.zendero.user.callback.OrderCallback;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.newui.login.ACT_Login;
import com.zendero.user.util.ApiClient;

/**
 * 获取自己的订单列表
 */
public class PersonOrderListRequest implements OrderCallback {
    private ResultCallback<PersonOrderDataEntity> callback;

    public PersonOrderListRequest(ResultCallback<PersonOrderDataEntity> callback) {
        this.callback = callback;
    }

    @Override
    public void loadUserOrderList(int status, String pageNum, String pageSize, String orderType, String extra) {
        JSONObject object = new JSONObject();
        // The user id is read from the locally stored login entity, not from a parameter.
        object.put("userId", StringUtils.nullToEmpty(ACT_Login.getLocalUserEntity().getUser_id()));
        object.put("pageSize", pageSize);
        object.put("pageNum", pageNum);
        String api;
        // The default endpoint, used when the order type is empty and for any type other than "0".
        api = "ordering/ctnordering/getUserOrderList";
        // An empty order type sends neither orderType nor any status filter.
        if (!"".equals(orderType)) {
            object.put("orderType", orderType);
            // Type "0" switches to the order-info endpoint and also sends the status index itself
            // as evaluate, e.g. status 1 gives orderStatus "1,2,4" and evaluate 1.
            if ("0".equals(orderType)) {
                api = "order/ctnorderinfo/getUserOrderList";
                switch (status) {
                    case 0:
                        object.put("orderStatus", 2);
                        break;
                    case 1:
                        // orderStatus is sent as a comma-separated string here but as a number in
                        // the single-status cases.
                        object.put("orderStatus", "1,2,4");
                        break;
                }
                object.put("evaluate", status);
            } else if ("1".equals(orderType)) {
                switch (status) {
                    case 0:
                        //待付款
                        object.put("orderStatus", 0);
                        break;
                    case 1:
                        //已付款
                        object.put("takeMealStatus", 0);
                        object.put("orderStatus", 2);
                        break;
                    case 2:
                        //待评价
                        object.put("takeMealStatus", 1);
                        object.put("orderStatus", 2);
                        object.put("evaluate", 0);
                        break;
                    case 3:
                        //已评价（和退款的）
                        object.put("orderStatus", "1,2,4");
                        object.put("evaluate", 1);
                        break;
                }


            }
        }

        ApiClient.getDefaultInstance().postJsonObject(api, object, new com.zendero.user.util.ResultCallback<PersonOrderDataEntity>() {
            @Override
            public void onSuccess(PersonOrderDataEntity o) {
                callback.onSuccess(1, o);
            }

            @Override
            public void onFailure(String s) {
                callback.onFailure(s);
            }

            @Override
            public void onError(ApiError e) {
                callback.onError(e);
            }
        });
    }
}
