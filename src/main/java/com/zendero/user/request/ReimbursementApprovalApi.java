/*
 * Submits a decision on a reimbursement. onList copies status, reason, reimbursement id and amount
 * from the bean into form fields and posts them with the access token. The server's String reply,
 * failure text or ApiError then goes to the ResultCallback stored by the constructor.
 */
package com.zendero.user.request;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.user.bean.ReimbursementApprovalBean;
import com.zendero.user.callback2.ListCallback;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.constant.ApiUrls;
import com.zendero.user.util.AppConstants;
import com.zendero.user.util.ApiClient;


import java.util.HashMap;

public class ReimbursementApprovalApi implements ListCallback<ReimbursementApprovalBean> {
    /**
     * Receives every outcome of onList; it is set once in the constructor.
     */
    private ResultCallback<String> callback;

    public ReimbursementApprovalApi(ResultCallback<String> callback) {
        this.callback = callback;
    }

    @Override
    public void onList(ReimbursementApprovalBean reimbursementApprovalBean) {
        HashMap<String, String> paramByMap = new HashMap<>();
        // The token value always comes from AppConstants.ACCESS_TOKEN, not from the
        // bean, so every approval is sent with that same value.
        paramByMap.put("token", AppConstants.ACCESS_TOKEN);
        // Each bean value goes through StringUtils.toSafeString before it enters the map, whose
        // values are typed String; a null bean sends only the token.
        if (reimbursementApprovalBean != null) {
            paramByMap.put("status", StringUtils.toSafeString(reimbursementApprovalBean.getStatus()));
            paramByMap.put("reason", StringUtils.toSafeString(reimbursementApprovalBean.getReason()));
            paramByMap.put("reimburse_id", StringUtils.toSafeString(reimbursementApprovalBean.getReimburse_id()));
            paramByMap.put("reimburse_money", StringUtils.toSafeString(reimbursementApprovalBean.getReimburse_money()));
        }
        // This request uses postForm with the map rather than a GET query, and the reply is handed
        // on as a plain String.
        ApiClient.getDefaultInstance().postForm(ApiUrls.updateReimburseStatusApi,paramByMap,new com.zendero.user.util.ResultCallback<String>() {
            @Override
            public void onSuccess(String s) {
                callback.onSuccess(1,s);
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
