/*
 * Loads the invitation detail for one order with a GET to ApiUrls.invitationByOrderIdApi and hands
 * the InvitationDetailEntity to the stored callback with code 1. Failure text and ApiError pass to
 * onFailure and onError unchanged.
 */
package com.zendero.user.request;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.constant.ApiUrls;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.bean.InvitationDetailEntity;
import com.zendero.user.callback.ChangePasswordCallback;
import com.zendero.user.util.ApiClient;


import java.util.HashMap;

public class InvitationDetailRequest implements ChangePasswordCallback {

    /**
     * The field is final and typed to InvitationDetailEntity, so every result goes to the receiver
     * given at construction.
     */
    private final ResultCallback<InvitationDetailEntity> callback;

    public InvitationDetailRequest(ResultCallback<InvitationDetailEntity> callback) {
        this.callback = callback;
    }

    /**
     * Both values go into the query as given, without StringUtils.valueOf, so a null token or
     * orderId is put into the map as null.
     */
    @Override
    public void loadInvitationByOrder(String orderId, String token) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("token", token);
        map.put("order_id", orderId);
        ApiClient.getDefaultInstance().get(ApiUrls.invitationByOrderIdApi, map, new com.zendero.user.util.ResultCallback<InvitationDetailEntity>() {
            @Override
            public void onSuccess(InvitationDetailEntity inviDetailEntity) {
                callback.onSuccess(1, inviDetailEntity);
            }

            @Override
            public void onFailure(String errorInfo) {
                callback.onFailure(errorInfo);
            }

            @Override
            public void onError(ApiError error) {
                callback.onError(error);
            }
        });
    }
}
