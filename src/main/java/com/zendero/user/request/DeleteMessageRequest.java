/*
 * Deletes messages for the current user, choosing one of two endpoints by whether an id string is
 * given. An empty or null string clears every message with a GET carrying the access token. A
 * non-empty one is appended to the deleteBatchMessage path and sent as a PUT with an empty JSON
 * body. Both paths report success with code 1 and pass failures and errors through unchanged to
 * the single listener.
 */
package com.zendero.user.request;

import android.text.TextUtils;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.callback2.ListCallback;
import com.zendero.user.constant.ApiUrls;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.util.ApiClient;
import com.zendero.user.util.AppConstants;

import java.util.HashMap;

/**
 * 删除单个消息或清空所有消息
 */
public class DeleteMessageRequest implements ListCallback<String> {
    private ResultCallback<String> callback;

    public DeleteMessageRequest(ResultCallback<String> callback) {
        this.callback = callback;
    }

    @Override
    public void onList(String body) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", AppConstants.ACCESS_TOKEN);
        // Starts as the clear-all endpoint; only the else branch replaces it.
        String api = ApiUrls.clearAllUserMessageApi;
        // TextUtils.isEmpty treats both null and "" as empty, so either one clears all messages.
        if (TextUtils.isEmpty(body)) {
            ApiClient.getDefaultInstance().get(api, params, new com.zendero.user.util.ResultCallback<String>() {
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
        } else {
            params.put("id", body);
            // The id travels in the path, e.g. body "42" gives
            // basic/appbasic/deleteBatchMessage/42, and the request body itself is an empty
            // string.
            api = "basic/appbasic/deleteBatchMessage/" + body;
            ApiClient.getDefaultInstance().putJson(api, "", new com.zendero.user.util.ResultCallback<String>() {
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
}
