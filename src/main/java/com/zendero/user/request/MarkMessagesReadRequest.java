/*
 * Marks a batch of messages as read with a single DELETE whose path ends in the given ids,
 * relaying the string reply with code 1 and passing failure and error through.
 */
package com.zendero.user.request;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.callback.FeedbackCallback;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.util.ApiClient;

/**
 * 标记批量已读
 */
public class MarkMessagesReadRequest implements FeedbackCallback {
    private ResultCallback<String> callback;

    public MarkMessagesReadRequest(ResultCallback<String> callback) {
        this.callback = callback;
    }

    @Override
    public void markMessagesRead(String body, String extra) {
        // The second argument forms the last path segment, e.g. "7" gives
        // basic/appbasic/setMessagesRead/7; no token or query parameters are added, and the body
        // is an empty string.
        String url = "basic/appbasic/setMessagesRead/" + extra;
        ApiClient.getDefaultInstance().deleteJson(url, "", new com.zendero.user.util.ResultCallback<String>() {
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
