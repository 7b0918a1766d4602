/*
 * Fetches one page of message history, ten records at a time, for the page number given as the
 * second argument. The MessageBean result is relayed with code 1, and failure and error are passed
 * through.
 */
package com.zendero.user.request;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.bean.MessageBean;
import com.zendero.user.callback.ReportCallback;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.util.ApiClient;

import java.util.HashMap;

/**
 * 分页获取消息记录
 */
public class MessageHistoryRequest implements ReportCallback {
    private ResultCallback<MessageBean> callback;

    public MessageHistoryRequest(ResultCallback<MessageBean> callback) {
        this.callback = callback;
    }

    @Override
    public void loadMessageHistory(String body, String extra) {
        //消息中心消息列表-历史消息接口
        HashMap<String, String> params = new HashMap<>();
        // The second argument is the page number sent as current.
        params.put("current", extra);
        // The page size is fixed at ten, so callers choose only which page.
        params.put("size", "10");
        // The string map is round-tripped through JSON text to get the JSONObject that
        // getWithObjectParams takes; both values stay strings, e.g. {"current":"3","size":"10"}.
        String json = JSON.toJSONString(params);
        JSONObject reqBody = JSONObject.parseObject(json);
        String api = "basic/appbasic/getMessageHistoryPage";
        ApiClient.getDefaultInstance().getWithObjectParams(api, reqBody, new com.zendero.user.util.ResultCallback<MessageBean>() {
            @Override
            public void onSuccess(MessageBean s) {
                callback.onSuccess(1, s);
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
