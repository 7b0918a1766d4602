/*
 * Posts a recharge order's customer IP, amount, recharge type and description with the access
 * token to ApiUrls.unifiedOrderRechargeApi and returns the resulting WxPayEntity through a raw
 * callback3 ResultCallback. onList builds the map, ApiClient's default instance sends it, and the
 * inner util.ResultCallback forwards each outcome.
 */
package com.zendero.user.request;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.bean.WxPayEntity;
import com.zendero.user.bean.WxRechargeEntity;
import com.zendero.user.callback2.ListCallback;
import com.zendero.user.constant.ApiUrls;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.util.ApiClient;
import com.zendero.user.util.AppConstants;

import java.util.HashMap;

public class WxRechargeRequester implements ListCallback<WxRechargeEntity> {

    private ResultCallback callback;

    public WxRechargeRequester(ResultCallback callback) {
        this.callback = callback;
    }


    @Override
    public void onList(WxRechargeEntity entity) {
        // Other requesters in this package still send a request when their bean is null. Here a
        // null entity sends nothing and no listener method is called, so a caller waiting on the
        // listener gets no reply.
        if (entity != null) {
            HashMap<String, String> params = new HashMap<String, String>();
            // Values go in unconverted, so a null getter result is stored as a null map value.
            params.put("customer_ip", entity.getCustomer_ip());
            params.put("amount", entity.getAmount());
            params.put("recharge_type", entity.getRecharge_type());
            params.put("describe", entity.getDescribe());
            params.put("token", AppConstants.ACCESS_TOKEN);
            ApiClient.getDefaultInstance().postForm(ApiUrls.unifiedOrderRechargeApi, params, new com.zendero.user.util.ResultCallback<WxPayEntity>() {
                @Override
                public void onSuccess(WxPayEntity user) {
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
