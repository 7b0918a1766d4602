/*
 * Creates a membership payment order through a form POST to wechatCreatePlusMemberApi, and
 * delivers the parsed WxPayEntity to the callback from the constructor. Every form field is fixed
 * or global, so the CommonRequestBean argument does not change the request.
 */
package com.zendero.user.request;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.MyApplication;
import com.zendero.user.bean.CommonRequestBean;
import com.zendero.user.bean.WxPayEntity;
import com.zendero.user.callback2.RequestCallback;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.constant.ApiUrls;

import com.zendero.user.util.ApiClient;
import com.zendero.user.util.AppConstants;

import java.util.HashMap;

public class WxPayRequest implements RequestCallback<CommonRequestBean> {

    /**
     * Raw-typed and must be non-null, because each response handler calls it without a check.
     */
    private ResultCallback callback = null;

    public WxPayRequest(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onRequest(CommonRequestBean content) {
        HashMap<String, String> result = new HashMap<String, String>();
        // customer_ip is always the loopback address, whatever the device's real address is.
        result.put("customer_ip", "127.0.0.1");
        // MyApplication.debugMode picks the amount: "0.01" when it is true, otherwise "499". Both
        // are sent as text.
        if (MyApplication.debugMode) {
            result.put("amount", "0.01");
        } else {
            result.put("amount", "499");
        }
        // The description is a fixed text sent with every order.
        result.put("describe", "示例商户-PLUS会员年费");
        result.put("token", AppConstants.ACCESS_TOKEN);

        ApiClient.getDefaultInstance().postForm(ApiUrls.wechatCreatePlusMemberApi, result, new com.zendero.user.util.ResultCallback<WxPayEntity>() {
            @Override
            public void onSuccess(WxPayEntity response) {
                // Success reports 1 together with the parsed WxPayEntity, and failures and errors
                // are forwarded unchanged.
                callback.onSuccess(1, response);
            }

            @Override
            public void onFailure(String message) {
                callback.onFailure(message);
            }

            @Override
            public void onError(ApiError error) {
                callback.onError(error);
            }
        });
    }

}
