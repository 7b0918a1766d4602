/*
 * Builds the form for a third-party payment request from a ThirdPayReqEntity and posts it to one
 * of two endpoints picked by the pay type. The response comes back as a raw string and is passed,
 * with the failure paths, to the ResultCallback given at construction. Fixed fields such as the
 * description, order name, token and bill flag are added on every call, and the is_hdl fields only
 * when that flag is 1.
 */
package com.zendero.user.request;

import android.text.TextUtils;

import com.zendero.user.MyApplication;
import com.zendero.user.R;
import com.zendero.user.bean.ThirdPayReqEntity;
import com.zendero.user.callback2.ListCallback;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.constant.ApiUrls;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.util.ApiClient;
import com.zendero.user.util.AppConstants;

import java.util.HashMap;

public class ThirdPayRequest implements ListCallback<ThirdPayReqEntity> {
    private ResultCallback callback;

    public ThirdPayRequest(ResultCallback resultCallback) {
        this.callback = resultCallback;
    }

    @Override
    public void onList(ThirdPayReqEntity param) {
        HashMap params = new HashMap<>();
        // The amount is sent under two keys, amount and order_money, so both carry the same value
        // or both are absent.
        if(!TextUtils.isEmpty(param.getAmount())) {
            params.put("amount", param.getAmount());
            params.put("order_money",param.getAmount());
        }
        // The trade number is likewise duplicated as order_serial, and neither key is sent when it
        // is empty.
        if(!TextUtils.isEmpty(param.getOut_trade_no())) {
            params.put("out_trade_no", param.getOut_trade_no());
            params.put("order_serial", param.getOut_trade_no());
        }
        if(!TextUtils.isEmpty(param.getShop_id()))
            params.put("shop_id",param.getShop_id());
        if(!TextUtils.isEmpty(param.getTicket_id()))
            params.put("ticket_id",param.getTicket_id());
        // describe and order_name both take the same string resource through the application
        // instance.
        params.put("describe", MyApplication.getInstance().getString(R.string.alipay_product_info));
        // A fixed value is sent as customer_ip rather than the device's own address.
        params.put("customer_ip","127.0.0.1");
        params.put("order_name", MyApplication.getInstance().getString(R.string.alipay_product_info));
        params.put("token",AppConstants.ACCESS_TOKEN);
        // bill is always "0".
        params.put("bill", String.valueOf(0));
        // The extra fields are sent only when is_hdl is exactly 1; any other value sends none of
        // them, not even is_hdl itself.
        if(param.getIs_hdl() == 1){
            params.put("is_hdl",""+param.getIs_hdl());
            if(!TextUtils.isEmpty(param.getHdl_code()))
                params.put("hdl_code",param.getHdl_code());
            if(!TextUtils.isEmpty(param.getHdl_ip()))
                params.put("hdl_ip",param.getHdl_ip());
            if(!TextUtils.isEmpty(param.getOrder_id()))
                params.put("order_id",param.getOrder_id());
            if(!TextUtils.isEmpty(param.getShop_code()))
                params.put("shop_code",param.getShop_code());
        }
        // Starts from the scan-pay URL so that any pay type other than 0 or 1 falls back to it;
        // for example, pay type 2 matches no case and posts to createScanPayParamApi.
        String thirdPayUrl =  ApiUrls.createScanPayParamApi;
        switch (param.getPay_type()){
            case 0:
                thirdPayUrl = ApiUrls.createScanPayParamApi;
                break;
            case 1:
                thirdPayUrl = ApiUrls.unifiedOrderScanApi;
                break;
        }
        ApiClient.getDefaultInstance().postForm(thirdPayUrl, params, new com.zendero.user.util.ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The raw response string goes on with code 1, left for the caller to parse.
                callback.onSuccess(1,result);
            }

            @Override
            public void onFailure(String failureMessage) {
                callback.onFailure(failureMessage);
            }

            @Override
            public void onError(ApiError error) {
                callback.onError(error);
            }
        });
    }
}
