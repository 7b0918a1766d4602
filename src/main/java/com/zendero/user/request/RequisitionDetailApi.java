/*
 * Loads one requisition's details by sending the requisition id as apply_id, plus the access
 * token, in a GET query. The single RequisitionEntity in the reply is passed with code 1 to the
 * ResultCallback given to the constructor, and failure text and ApiErrors are forwarded unchanged.
 */
package com.zendero.user.request;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.bean.RequisitionEntity;
import com.zendero.user.callback2.ListCallback;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.constant.ApiUrls;
import com.zendero.user.util.AppConstants;
import com.zendero.user.util.ApiClient;


import java.util.HashMap;

/**
 * 企业申请单详情
 */

public class RequisitionDetailApi implements ListCallback<String> {
    private ResultCallback<RequisitionEntity> callback;

    public RequisitionDetailApi(ResultCallback<RequisitionEntity> callback) {

        this.callback = callback;
    }

    @Override
    public void onList(String o) {
        HashMap<String, String> paramByMap = new HashMap<>();
        // A null id is left out of the query rather than sent, so only the token reaches the
        // server.
        if (o != null) {
            paramByMap.put("apply_id", o.toString());
        }
        paramByMap.put("token", AppConstants.ACCESS_TOKEN);

        ApiClient.getDefaultInstance().get(ApiUrls.appApplyOrderApi, paramByMap, new com.zendero.user.util.ResultCallback<RequisitionEntity>() {
            @Override
            public void onSuccess(RequisitionEntity requisitionEntity) {
                callback.onSuccess(1, requisitionEntity);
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
