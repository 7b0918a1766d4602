/*
 * Treats a response body as JSON text and routes it: a non-empty "result" array goes to
 * onJsonArray, anything else to onException with the raw text as its message. Both hooks do
 * nothing here, so subclasses override them.
 */
package com.zendero.user.common.response;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zendero.framework.library.common.log.Logger;
import com.zendero.user.util.ResultCallback;
import com.zendero.framework.library.http.exception.BaseException;
import com.zendero.framework.library.http.handler.ResponseHandler;

/**
 * json数据处理-可在子类中覆盖此类用于处理一些其他逻辑判断
 */

public class JsonResponseHandler<Data> extends ResponseHandler {


    @Override
    public void handleResponse(Object obj, ResultCallback handler) {
        // The body must be a String; any other type throws ClassCastException.
        handleJson((String) obj, handler);
    }


    public void handleJson(String json, ResultCallback<String> handler) {
        if (!TextUtils.isEmpty(json)) {
            Logger.debug("response", new Object[]{"JSON:  " + json});
        } else {
            Logger.debug("json is null");
        }

        if (hasResultArray(json)) {
            onJsonArray(json, handler);
        } else {
            // Covers a missing or empty result array; the ApiException message is the JSON text
            // itself.
            onException(new ApiException(json), handler);
        }
    }



    public void onJsonArray(String json, ResultCallback<String> handler) {

    }


    public void onException(BaseException apiException, ResultCallback<String> handler) {

    }

    /**
     * 判断是否有数据
     *
     * @param json
     * @return
     */
    private boolean hasResultArray(String json) {

        // Throws if json is not a JSON object; a null parse result counts as no data.
        JSONObject jsonObject = JSON.parseObject(json);
        if (jsonObject == null) {
            return false;
        }
        JSONArray dataArray = jsonObject.getJSONArray("result");

        // An empty array counts as no data, the same as a missing one.
        if (dataArray != null && dataArray.size() > 0) {
            return true;
        }

        return false;
    }

}
