/*
 * Loads one page of card fund flow records for a card, sending the filter and paging values as
 * query parameters and returning a NewDealDetailEntity. Success is reported with code 0, and both
 * plain failure messages and ApiError results reach the caller through onError only.
 */
package com.zendero.user.request;

import com.alibaba.fastjson.JSONObject;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.bean.NewDealDetailEntity;
import com.zendero.user.callback.CollectionSaveCallback;
import com.zendero.user.util.ApiClient;

/**
 * 卡金流水查询
 */
public class CardFlowRequest implements CollectionSaveCallback {

    private ResultCallback callback;

    public CardFlowRequest(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void loadCardFlowPage(String userId, String deptCardId, String dealType, String current, String size) {
        JSONObject object = new JSONObject();
        // userId is sent only when it is not the empty string; a null userId does not equal "" and
        // so is still put in.
        if (!"".equals(userId))object.put("userId", userId);
        object.put("deptCardId", deptCardId);
        object.put("dealType", dealType);
        object.put("current", current);
        object.put("size", size);
        ApiClient.getDefaultInstance().getWithObjectParams("deptcard/ctndeptcardamountflow/getCardFlowPage/page", object,
                new com.zendero.user.util.ResultCallback<NewDealDetailEntity>() {
                    @Override
                    public void onSuccess(NewDealDetailEntity response) {
                        callback.onSuccess(0, response);
                    }

                    @Override
                    public void onFailure(String msg) {
                        // A failure message is wrapped in a new ApiError so the caller sees every
                        // failure through onError and never through onFailure.
                        ApiError apiError = new ApiError();
                        apiError.setMessage(msg);
                        callback.onError(apiError);
                    }

                    @Override
                    public void onError(ApiError error) {
                        callback.onError(error);
                    }
                });
    }
}
