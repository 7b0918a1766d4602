/*
 * Requests the current user's invoice entries with a GET and passes the parsed list of
 * BillInfoEntity objects to the ResultCallback supplied at construction. The only query key is the
 * shared access token. Success is reported with code 1, while failure strings and ApiErrors are
 * forwarded as received.
 */
package com.zendero.user.request;

import android.text.TextUtils;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.user.bean.BillInfoEntity;
import com.zendero.user.bean.CommonRequestBean;
import com.zendero.user.callback2.RequestBeanCallbackC;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.constant.ApiUrls;
import com.zendero.user.util.ApiClient;
import com.zendero.user.util.AppConstants;


import java.util.HashMap;
import java.util.List;

public class BillInfoListFetcher implements RequestBeanCallbackC {

    /**
     * The callback uses the raw ResultCallback type, so the list reaches the listener without
     * compile-time checking of its element type.
     */
    private ResultCallback callback;

    public BillInfoListFetcher(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onRequestBean(CommonRequestBean requestBean) {

        HashMap<String, String> params = new HashMap<>();
        // When the shared access token is empty, the GET is sent with no parameters at all.
        if (!TextUtils.isEmpty(StringUtils.toSafeString(AppConstants.ACCESS_TOKEN))) {
            params.put("token", AppConstants.ACCESS_TOKEN);
        }

        ApiClient.getDefaultInstance().get(ApiUrls.invoiceByUserIdApi, params, new com.zendero.user.util.ResultCallback<List<BillInfoEntity>>() {

            @Override
            public void onSuccess(List<BillInfoEntity> billInfoEntities) {
                callback.onSuccess(1, billInfoEntities);
            }

            @Override
            public void onFailure(String s) {
                callback.onFailure(s);
            }

            @Override
            public void onError(ApiError apiError) {
                callback.onError(apiError);
            }
        });

    }


}
