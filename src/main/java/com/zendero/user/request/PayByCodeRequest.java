/*
 * Builds and sends scan-to-pay requests. onList turns a PayByCodeBean into form fields, always
 * including the stored access token. It posts them to the meal-allowance scan-pay URL and relays
 * the raw string result to stringCallback. getPayTypeByUser queries payment types for a user and
 * order and reports them to payTypeCallback. Each method uses only its own callback.
 */
package com.zendero.user.request;

import android.text.TextUtils;

import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.bean.PayByCodeBean;
import com.zendero.user.bean.PayTypeEntity;
import com.zendero.user.callback2.ListCallback;
import com.zendero.user.constant.ApiUrls;
import com.zendero.user.callback3.ResultCallback;

import com.zendero.user.util.ApiClient;
import com.zendero.user.util.AppConstants;

import java.util.HashMap;
import java.util.List;

/**
 * 功能描述：扫码支付相关信息请求
 */

public class PayByCodeRequest implements ListCallback<PayByCodeBean> {
    /**
     * Receives the scan-pay response as an unparsed string.
     */
    private ResultCallback<String> stringCallback;
    /**
     * Only getPayTypeByUser reports through this callback.
     */
    private ResultCallback<List<PayTypeEntity>> payTypeCallback;

    public PayByCodeRequest(ResultCallback<String> stringCallback, ResultCallback<List<PayTypeEntity>> payTypeCallback) {
        this.stringCallback = stringCallback;
        this.payTypeCallback = payTypeCallback;
    }

    @Override
    public void onList(PayByCodeBean bean) {
        // The map has no type arguments, so values go in exactly as the bean's getters return
        // them.
        HashMap params = new HashMap<>();
        // The token is added before the null check, so a null bean still produces a request that
        // carries only the token.
        params.put("token", AppConstants.ACCESS_TOKEN);
        if (bean != null) {
            params.put("pay_type_id", bean.getPay_type());
            params.put("dcu_num", bean.getDcu_num());
            params.put("order_money", bean.getOrder_money());
            params.put("pay_money", bean.getPay_money());
            // Shop id and trade number are converted with toSafeString. The other required fields
            // are put as returned.
            params.put("shop_id", StringUtils.toSafeString(bean.getShop_id()));
            params.put("out_trade_no", StringUtils.toSafeString(bean.getOut_trade_no()));
            // bill is fixed at the string "0" for every request built here.
            params.put("bill", String.valueOf(0));
            // The payee and ticket fields are optional and are sent only when non-empty, so the
            // server sees no key rather than a blank one.
            if (!TextUtils.isEmpty(bean.getPayee_name())) {
                params.put("payee_name", bean.getPayee_name());
            }
            if (!TextUtils.isEmpty(bean.getPayee_id())) {
                params.put("payee_id", bean.getPayee_id());
            }
            if (!TextUtils.isEmpty(bean.getTicket_id())) {
                params.put("ticket_id", bean.getTicket_id());
            }

            // The hdl group is sent only when is_hdl equals 1. For any other value, none of
            // is_hdl, hdl_code, hdl_ip, order_id or shop_code is added. Example: is_hdl 1 with an
            // empty hdl_ip sends is_hdl "1" and hdl_code, but no hdl_ip key.
            if (bean.getIs_hdl() == 1) {
                params.put("is_hdl", bean.getIs_hdl() + "");
                if (!TextUtils.isEmpty(bean.getHdl_code())) {
                    params.put("hdl_code", bean.getHdl_code());
                }
                if (!TextUtils.isEmpty(bean.getHdl_ip())) {
                    params.put("hdl_ip", bean.getHdl_ip());
                }
                if (!TextUtils.isEmpty(bean.getOrder_id())) {
                    params.put("order_id", bean.getOrder_id());
                }
                if (!TextUtils.isEmpty(bean.getShop_code())) {
                    params.put("shop_code", bean.getShop_code());
                }
            }

        }
        ApiClient.getDefaultInstance().postForm(ApiUrls.scanPayForMealAllowanceApi, params, new com.zendero.user.util.ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Success reports code 1 with the raw response text.
                stringCallback.onSuccess(1, result);
            }

            @Override
            public void onFailure(String errorMsg) {
                stringCallback.onFailure(errorMsg);
            }

            @Override
            public void onError(ApiError error) {
                stringCallback.onError(error);
            }
        });
    }

    /**
     * Sends a GET for payment types. order_id is added only when non-empty, type and port are
     * fixed strings, and shop_id is put whatever its value.
     */
    @Deprecated
    public void getPayTypeByUser(String orderID, String shopId) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("token", AppConstants.ACCESS_TOKEN);
        if (!TextUtils.isEmpty(orderID)) {
            params.put("order_id", orderID);
        }
        params.put("type", "1");
        params.put("port", "0");
        params.put("shop_id", shopId);
        ApiClient.getDefaultInstance().get("api/v2/paymentCode/getPayTypeByUser", params, new com.zendero.user.util.ResultCallback<List<PayTypeEntity>>() {
            @Override
            public void onSuccess(List<PayTypeEntity> payTypeEntities) {
                // The list is reported with code 0, unlike the scan-pay result, which uses code 1.
                payTypeCallback.onSuccess(0, payTypeEntities);
            }

            @Override
            public void onFailure(String errorMsg) {
                payTypeCallback.onFailure(errorMsg);
            }

            @Override
            public void onError(ApiError error) {
                payTypeCallback.onError(error);
            }
        });
    }
}
