/*
 * Fetches the unread message count with a GET that carries no parameters and relays the raw string
 * reply with code 1, passing failure and error through.
 */
package com.zendero.user.request;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.callback.InviteCallback;

import com.zendero.user.util.ApiClient;
import com.zendero.user.util.ResultCallback;

import java.util.HashMap;

/**
 * 获取未读消息数量
 */
public class UnreadMessageCountRequest implements InviteCallback {
    private com.zendero.user.callback3.ResultCallback<String> callback;

    public UnreadMessageCountRequest(com.zendero.user.callback3.ResultCallback<String> callback) {
        this.callback = callback;
    }

    @Override
    public void loadUnreadMessageCount(String text) {
        // The map stays empty, so this endpoint gets no query parameters here, not even the token.
        HashMap<String, String> params = new HashMap<>();
        String api = "basic/appbasic/getUnReadMessageCount";
        // The imported ResultCallback is the util request callback, while the field names the
        // callback3 listener in full because both types share a simple name.
        ApiClient.getDefaultInstance().get(api, params, new ResultCallback<String>() {
            @Override
            public void onSuccess(String o) {
                callback.onSuccess(1, o);
            }

            @Override
            public void onFailure(String s) {
                callback.onFailure(s);
            }

            @Override
            public void onError(ApiError e) {
                callback.onError(e);
            }
        });
    }
}
