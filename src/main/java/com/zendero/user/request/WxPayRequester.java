/*
 * Holds two request helpers. WxPayRequester posts an order's customer IP, serial, description and
 * amount with the access token to ApiUrls.unifiedOrderApi and reports the resulting WxPayEntity
 * through a callback3 ResultCallback. Its nested ExpenseListLoader GETs one page of
 * ApplyExpenseEntity items from ApiUrls.myAuditApplyApi for a given page number and type. Both
 * build a HashMap, send it through ApiClient's default instance and relay each outcome of an inner
 * util.ResultCallback to the stored listener.
 */
package com.zendero.user.request;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.user.bean.ApplyExpenseEntity;
import com.zendero.user.bean.WxPayBean;
import com.zendero.user.bean.WxPayEntity;
import com.zendero.user.callback.ChargeCallback;
import com.zendero.user.callback.WxPayCallback;
import com.zendero.user.constant.ApiUrls;

import com.zendero.user.util.ApiClient;
import com.zendero.user.util.AppConstants;
import com.zendero.user.util.ResultCallback;

import java.util.HashMap;
import java.util.List;

public class WxPayRequester implements WxPayCallback {

    private com.zendero.user.callback3.ResultCallback callback;

    public WxPayRequester(com.zendero.user.callback3.ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void submitWxPay(WxPayBean entity) {
        HashMap<String, String> params = new HashMap<String, String>();
        // A null bean still sends the request with only the token; the bean's amount is sent as
        // order_money.
        if (entity != null) {
            params.put("customer_ip", StringUtils.valueOf(entity.getCustomer_ip()));
            params.put("order_serial", StringUtils.valueOf(entity.getOrder_serial()));
            params.put("describe", StringUtils.valueOf(entity.getDescribe()));
            params.put("order_money", StringUtils.valueOf(entity.getAmount()));
        }
        params.put("token", AppConstants.ACCESS_TOKEN);
        ApiClient.getDefaultInstance().postForm(ApiUrls.unifiedOrderApi, params, new com.zendero.user.util.ResultCallback<WxPayEntity>() {
            @Override
            public void onSuccess(WxPayEntity user) {
                // Success is tagged 1; failure codes go on through onFailure as received.
                callback.onSuccess(1, user);
            }

            @Override
            public void onFailure(String code) {
                ApiError error = new ApiError();
                error.setMessage(code);
                callback.onFailure(code);
            }

            @Override
            public void onError(ApiError error) {
                callback.onError(error);
            }
        });
    }

    /**
     * Static nested class, so it can be created without a WxPayRequester instance and shares no
     * state with it.
     */
    public static class ExpenseListLoader implements ChargeCallback {

        /**
         * Public and raw-typed; it receives the List of ApplyExpenseEntity without a compile-time
         * type check.
         */
        public com.zendero.user.callback3.ResultCallback callback;

        public ExpenseListLoader(com.zendero.user.callback3.ResultCallback callback) {
            this.callback = callback;
        }

        @Override
        public void loadAuditApplies(String pageNum, String type) {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("token", AppConstants.ACCESS_TOKEN);
            params.put("type", type);
            params.put("page_num", pageNum);
            // Page size is fixed at 10; pageNum and type are put as given, without
            // StringUtils.valueOf.
            params.put("page_size", "10");
            ApiClient.getDefaultInstance().get(ApiUrls.myAuditApplyApi, params, new ResultCallback<List<ApplyExpenseEntity>>() {
                @Override
                public void onSuccess(List<ApplyExpenseEntity> user) {
                    callback.onSuccess(1, user);
                }

                @Override
                public void onFailure(String code) {
                    callback.onFailure(code);
                }

                @Override
                public void onError(ApiError error) {
                    callback.onError(error);
                }
            });
        }
    }
}
