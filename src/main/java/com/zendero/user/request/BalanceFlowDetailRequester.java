/*
 * Fetches one account flow record, a BalanceFlowDetailEntity, by id with a GET to
 * ApiUrls.companyAccountFlowByIdApi. onList sends the id with the access token through ApiClient's
 * default instance, and the inner util.ResultCallback relays each outcome to the stored callback3
 * ResultCallback.
 */
package com.zendero.user.request;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.user.bean.BalanceFlowDetailEntity;
import com.zendero.user.callback2.ListCallback;
import com.zendero.user.constant.ApiUrls;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.util.ApiClient;
import com.zendero.user.util.AppConstants;

import java.util.HashMap;

public class BalanceFlowDetailRequester implements ListCallback<String> {

    /**
     * Held as a raw type, so the BalanceFlowDetailEntity payload reaches the listener without a
     * compile-time type check.
     */
    private ResultCallback callback;

    public BalanceFlowDetailRequester(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onList(String list) {
        HashMap<String, String> params = new HashMap<String, String>();
        // The single argument is the record id, passed through StringUtils.valueOf before it is
        // stored.
        params.put("id", StringUtils.valueOf(list));
        params.put("token", AppConstants.ACCESS_TOKEN);
        ApiClient.getDefaultInstance().get(ApiUrls.companyAccountFlowByIdApi, params, new com.zendero.user.util.ResultCallback<BalanceFlowDetailEntity> () {
            @Override
            public void onSuccess(BalanceFlowDetailEntity user) {
                callback.onSuccess(1, user);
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
