/*
 * Starts a scan-to-pay payment. onScanPay copies six fields of the ScanPayBean into a fastjson
 * JSONObject and posts it to payservice/apppay/pay/scanPay. The reply, itself parsed as a
 * ScanPayBean, goes with code 1 to the ResultCallback set in the constructor.
 */
package com.zendero.user.request;

import com.alibaba.fastjson.JSONObject;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.bean.ScanPayBean;
import com.zendero.user.callback2.ScanPayCallback;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.util.ApiClient;


/**
 * 扫一扫支付
 */
public class ScanPayApi implements ScanPayCallback {
    private ResultCallback callback;

    public ScanPayApi(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onScanPay(ScanPayBean scanPayBean) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderNo", scanPayBean.getOrderNo());
        jsonObject.put("orderMoney", scanPayBean.getOrderMoney());
        jsonObject.put("payType", scanPayBean.getPayType());
        // The JSON key is "dcuNum" while the value comes from getDecNum(), so renaming either side
        // alone changes the request body.
        jsonObject.put("dcuNum", scanPayBean.getDecNum());
        jsonObject.put("shopWindowId", scanPayBean.getShopWindowId());
        jsonObject.put("payName", scanPayBean.getPayName());
        ApiClient.getDefaultInstance().postJsonObject("payservice/apppay/pay/scanPay", jsonObject, new com.zendero.user.util.ResultCallback<ScanPayBean>() {
            @Override
            public void onSuccess(ScanPayBean scanPayBean) {
                callback.onSuccess(1, scanPayBean);

            }

            @Override

            public void onFailure(String errorMsg) {
                new ApiError().setMessage(errorMsg);
                callback.onFailure(errorMsg);

            }

            @Override
            public void onError(ApiError apiError) {
                callback.onError(apiError);

            }
        });
    }
}
