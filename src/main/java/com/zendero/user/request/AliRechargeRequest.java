/*
 * Builds a payment form from an AliRechargeEntity, posts it to ApiUrls.createRechargePayParamApi
 * through the shared ApiClient, and relays the outcome to the ResultCallback given at
 * construction. onValue is the only entry point. On success the raw String response is passed on
 * with the code 1, and failure messages and ApiException errors pass through unchanged.
 */
package com.zendero.user.request;

import com.zendero.framework.library.exception.ApiException;
import com.zendero.user.bean.AliRechargeEntity;
import com.zendero.user.callback2.ValueCallback2;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.constant.ApiUrls;
import com.zendero.user.util.ApiClient;
import com.zendero.user.util.AppConstants;

import java.util.HashMap;

/**
 * ali支付请求类
 */
public class AliRechargeRequest implements ValueCallback2<AliRechargeEntity> {

    /**
     * Receives every outcome of onValue. It is declared as a raw type, so the compiler does not
     * check the result type handed to it.
     */
    private ResultCallback callback;

    public AliRechargeRequest(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onValue(AliRechargeEntity entity) {
        HashMap<String, String> params = new HashMap<>();
        // When entity is null the map stays empty, and the post is still sent with no amount,
        // order fields or token.
        if (entity != null) {
            params.put("amount", entity.getAmount());
            params.put("recharge_type", entity.getRecharge_type());
            params.put("order_name", entity.getOrder_name());
            params.put("out_trade_no", entity.getOut_trade_no());
            // The token is always AppConstants.ACCESS_TOKEN and does not come from
            // entity.
            params.put("token", AppConstants.ACCESS_TOKEN);
        }
        ApiClient.getDefaultInstance().postForm(ApiUrls.createRechargePayParamApi, params, new com.zendero.user.util.ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Forwards the response as the unparsed String, with 1 as the first argument.
                callback.onSuccess(1, result);

            }

            @Override
            public void onFailure(String failMsg) {
                new ApiException().setMessage(failMsg);
                callback.onFailure(failMsg);

            }

            @Override
            public void onError(ApiException exception) {
                callback.onError(exception);

            }
        });
    }
}
