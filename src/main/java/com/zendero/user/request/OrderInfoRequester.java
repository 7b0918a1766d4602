/*
 * Posts an order id as a form to ApiUrls.closeApplyOrderApi and reports the String reply to a
 * callback3 ResultCallback. onRequest builds the map from a CommonRequestBean plus the access
 * token, ApiClient's default instance sends it, and the inner util.ResultCallback forwards each
 * outcome to the stored callback.
 */
package com.zendero.user.request;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.user.bean.CommonRequestBean;
import com.zendero.user.callback2.RequestCallback;
import com.zendero.user.constant.ApiUrls;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.util.ApiClient;
import com.zendero.user.util.AppConstants;

import java.util.HashMap;

public class OrderInfoRequester implements RequestCallback<CommonRequestBean> {

    private ResultCallback<String> callback;

    public OrderInfoRequester(ResultCallback<String> callback) {
        this.callback = callback;
    }

    @Override
    public void onRequest(CommonRequestBean entity) {
        HashMap<String, String> params = new HashMap<String, String>();
        // A null bean still sends the request with only the token; otherwise the bean's id is sent
        // as order_id.
        if (entity != null) {
            params.put("order_id", StringUtils.valueOf(entity.getId()));
        }
        params.put("token", StringUtils.valueOf(AppConstants.ACCESS_TOKEN));

        ApiClient.getDefaultInstance().postForm(ApiUrls.closeApplyOrderApi, params, new com.zendero.user.util.ResultCallback<String>() {
            @Override
            public void onSuccess(String leaderList) {
                // The String reply is passed on tagged 1.
                callback.onSuccess(1, leaderList);
            }

            @Override
            public void onFailure(String stateCode) {
                callback.onFailure(stateCode);
            }

            @Override
            public void onError(ApiError error) {
                callback.onError(error);
            }
        });
    }
}
