/*
 * Queries userWeixinApi by GET with only the access token, and delivers the parsed
 * WeiXinStateEntity to the callback from the constructor.
 */
package com.zendero.user.request;

import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.bean.WeiXinStateEntity;
import com.zendero.user.callback2.ListCallback;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.constant.ApiUrls;

import com.zendero.user.util.ApiClient;
import com.zendero.user.util.AppConstants;

import java.util.HashMap;

public class WeiXinStateRequest implements ListCallback<String> {

    /**
     * Must be non-null, because every response handler calls it without a check.
     */
    private ResultCallback<WeiXinStateEntity> callback = null;

    public WeiXinStateRequest(ResultCallback<WeiXinStateEntity> callback) {
        this.callback = callback;
    }

    /**
     * The phone argument is not added to the query. Only the token, passed through
     * StringUtils.toSafeString, is sent.
     */
    @Override
    public void onList(String phone) {
        HashMap<String, String> result = new HashMap<String, String>();
        result.put("token", StringUtils.toSafeString(AppConstants.ACCESS_TOKEN));
        ApiClient.getDefaultInstance().get(ApiUrls.userWeixinApi, result, new com.zendero.user.util.ResultCallback<WeiXinStateEntity>() {
            @Override
            public void onSuccess(WeiXinStateEntity response) {
                // Success reports 1 together with the parsed entity, and failures and errors pass
                // through unchanged.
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
