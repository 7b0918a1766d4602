/*
 * Fetches the invite code by sending the token as a GET query to ApiUrls.inviteCodeApi, and hands
 * the InviteMembersEntity to the callback with code 0. Failure text and ApiError go to onFailure
 * and onError unchanged.
 */
package com.zendero.user.request;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.constant.ApiUrls;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.bean.InviteMembersEntity;
import com.zendero.user.callback.DeleteItemCallback;
import com.zendero.user.util.ApiClient;


import java.util.HashMap;

public class InviteMembersRequest implements DeleteItemCallback {
    private ResultCallback<InviteMembersEntity> callback;

    public InviteMembersRequest(ResultCallback<InviteMembersEntity> callback) {
        this.callback = callback;
    }

    /**
     * The token is the only parameter and is put in unmodified, so the caller has to supply the
     * current access token.
     */
    @Override
    public void loadInviteCode(String token) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("token", token);
        ApiClient.getDefaultInstance().get(ApiUrls.inviteCodeApi, map, new com.zendero.user.util.ResultCallback<InviteMembersEntity>() {
            @Override
            public void onSuccess(InviteMembersEntity inviMemberEntity) {
                callback.onSuccess(0, inviMemberEntity);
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
