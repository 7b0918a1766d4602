/*
 * Asks the server to check reimbursement for one order. onRequestBean posts the bean's id as
 * order_id with the access token. The reply is parsed as a ReimbursementCheckResultBean and passed
 * on unchanged, with code 1, to the stored ResultCallback.
 */
package com.zendero.user.request;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.user.bean.CommonRequestBean;
import com.zendero.user.bean.ReimbursementCheckResultBean;
import com.zendero.user.callback2.RequestBeanCallbackB;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.constant.ApiUrls;
import com.zendero.user.util.AppConstants;
import com.zendero.user.util.ApiClient;


import java.util.HashMap;

public class ReimbursementCheckApi implements RequestBeanCallbackB {
    /**
     * Declared with the raw ResultCallback type, so the result object arrives without a
     * compile-time type and the receiver must treat it as a ReimbursementCheckResultBean.
     */
    private ResultCallback callback;

    public ReimbursementCheckApi(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onRequestBean(CommonRequestBean commonRequestBean) {
        HashMap<String, String> paramByMap = new HashMap<>();
        paramByMap.put("token", AppConstants.ACCESS_TOKEN);
        // Only the bean's id is read; with a null bean the form holds just the token.
        if (commonRequestBean != null) {
            paramByMap.put("order_id", StringUtils.toSafeString(commonRequestBean.getId()));
        }
        ApiClient.getDefaultInstance().postForm(ApiUrls.checkReimbursementApi,paramByMap,new com.zendero.user.util.ResultCallback<ReimbursementCheckResultBean>() {
            @Override
            public void onSuccess(ReimbursementCheckResultBean reimbursementCheckResultBean) {
                callback.onSuccess(1,reimbursementCheckResultBean);
            }

            @Override
            public void onFailure(String errorMsg) {
                callback.onFailure(errorMsg);
            }

            @Override
            public void onError(ApiError apiError) {
                callback.onError(apiError);
            }
        });
    }
}
