/*
 * Fetches one page of evaluations for a shop. onValue builds a GET query from the request bean
 * plus the access token and sends it through the shared ApiClient. The ResultCallback given at
 * construction then receives the parsed entity's list, not the whole entity, together with the
 * code 1.
 */
package com.zendero.user.request;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.bean.CommonRequestBean;
import com.zendero.user.bean.EvaluationListDataEntity;
import com.zendero.user.callback2.ValueCallback2;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.constant.ApiUrls;
import com.zendero.user.util.AppConstants;
import com.zendero.user.util.ApiClient;


import java.util.HashMap;

/**
 * 评价列表API
 */
public class EvaluationListApi implements ValueCallback2<CommonRequestBean> {
    private ResultCallback callback;

    public EvaluationListApi(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onValue(CommonRequestBean commonRequestBean) {
        // With a null bean only the token is sent; page and shop fields are added only when a bean
        // is present.
        HashMap paramByMap = new HashMap<>();
        paramByMap.put("token", AppConstants.ACCESS_TOKEN);
        if (commonRequestBean != null) {
            // Concatenating with "" turns the number into text, so a page size of 20 is sent as
            // "20".
            paramByMap.put("page_size", "" + commonRequestBean.getPageSize());
            paramByMap.put("page_num", "" + commonRequestBean.getPageNum());
            paramByMap.put("shop_id", commonRequestBean.getId());
        }
        ApiClient.getDefaultInstance().get(ApiUrls.shopEvaluateListApi,paramByMap,new com.zendero.user.util.ResultCallback<EvaluationListDataEntity>() {
            @Override
            public void onSuccess(EvaluationListDataEntity evaluationListDataEntity) {
                callback.onSuccess(1, evaluationListDataEntity.getList());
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
