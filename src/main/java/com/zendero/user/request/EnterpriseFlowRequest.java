/*
 * Pages through the company account flow list. onList takes the page number and size from an
 * AccountFlowReqEntity, adds the access token and issues a GET to
 * ApiUrls.companyAccountFlowListApi. The EnterpriseFlowEntity reply goes to the callback with code
 * 1, and failures and errors are forwarded as they come.
 */
package com.zendero.user.request;

import android.text.TextUtils;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.user.constant.ApiUrls;

import com.zendero.user.bean.AccountFlowReqEntity;
import com.zendero.user.bean.EnterpriseFlowEntity;
import com.zendero.user.callback2.ListCallback;
import com.zendero.user.util.ApiClient;
import com.zendero.user.util.AppConstants;
import com.zendero.user.util.ResultCallback;

import java.util.HashMap;

public class EnterpriseFlowRequest implements ListCallback<AccountFlowReqEntity> {
    private com.zendero.user.callback3.ResultCallback callback;

    public EnterpriseFlowRequest(com.zendero.user.callback3.ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onList(AccountFlowReqEntity bean) {
        HashMap<String, String> params = new HashMap<>();
        // The paging keys are added only inside this token check. Without a token, the GET carries
        // no parameters at all, not even page_num or page_size.
        if (!TextUtils.isEmpty(StringUtils.nullToEmpty(AppConstants.ACCESS_TOKEN))) {
            params.put("token", AppConstants.ACCESS_TOKEN);
            // nullToEmpty sends a missing page value as an empty string rather than null. The bean
            // must be non-null whenever a token exists, because it is dereferenced here.
            params.put("page_num", StringUtils.nullToEmpty(bean.page_num));
            params.put("page_size", StringUtils.nullToEmpty(bean.page_size));
        }
        ApiClient.getDefaultInstance().get(ApiUrls.companyAccountFlowListApi, params, new ResultCallback<EnterpriseFlowEntity>() {
            @Override
            public void onSuccess(EnterpriseFlowEntity result) {
                callback.onSuccess(1, result);
            }

            @Override
            public void onFailure(String msg) {
                callback.onFailure(msg);
            }

            @Override
            public void onError(ApiError error) {
                callback.onError(error);
            }
        });
    }
}
