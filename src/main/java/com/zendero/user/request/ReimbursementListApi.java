/*
 * Pages through reimbursement records. onValue turns the request bean's page number, page size and
 * status into a GET query with the access token. The parsed List of ReimbursementEntity goes to
 * the stored ResultCallback with code 1, and failures and ApiErrors are forwarded as they arrive.
 */
package com.zendero.user.request;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.user.bean.CommonRequestBean;
import com.zendero.user.bean.ReimbursementEntity;
import com.zendero.user.callback2.ValueCallback2;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.constant.ApiUrls;
import com.zendero.user.util.AppConstants;
import com.zendero.user.util.ApiClient;


import java.util.HashMap;
import java.util.List;

public class ReimbursementListApi implements ValueCallback2<CommonRequestBean> {
    private ResultCallback callback;

    public ReimbursementListApi(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onValue(CommonRequestBean requestBean) {
        HashMap<String, String> paramByMap = new HashMap<>();
        paramByMap.put("token", AppConstants.ACCESS_TOKEN);
        // Without a bean the paging and type keys are absent and only the token is sent.
        if (requestBean != null) {
            paramByMap.put("page_num", StringUtils.toSafeString(requestBean.getPageNum()));
            paramByMap.put("page_size", StringUtils.toSafeString(requestBean.getPageSize()));
            // The bean's status is sent under the key "type", so the server's type filter is
            // driven by getStatus(), not by any type field.
            paramByMap.put("type", StringUtils.toSafeString(requestBean.getStatus()));
        }
        ApiClient.getDefaultInstance().get(ApiUrls.reimburseListApi,paramByMap,new com.zendero.user.util.ResultCallback<List<ReimbursementEntity>>() {
            @Override
            public void onSuccess(List<ReimbursementEntity> reimbursementEntities) {
                callback.onSuccess(1,reimbursementEntities);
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
