/*
 * Fetches evaluations for a shop window in two forms, and each form has its own callback set at
 * construction. onTextPair posts the window id and order type as JSON to getShowWindowEvaluate and
 * reports a WindowEvaluateBean to callback. onSixFields posts the same two fields plus a score
 * filter and paging to getShowWindowDishEvaluate, and reports a WindowDishEvaluateBean to
 * dishCallback. Both methods build a string map first, then turn it into a fastjson JSONObject for
 * postJsonObject.
 */
package com.zendero.user.request;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.bean.WindowDishEvaluateBean;
import com.zendero.user.bean.WindowEvaluateBean;
import com.zendero.user.callback2.TextPairFlagCallback;
import com.zendero.user.callback3.ResultCallback;

import com.zendero.user.util.ApiClient;

import java.util.HashMap;

public class WindowEvaluateRequest implements TextPairFlagCallback {

    /**
     * Receives the outcomes of onTextPair. It must be non-null before that request completes.
     */
    private ResultCallback callback = null;

    /**
     * Taken from the second constructor argument. It receives only the outcomes of onSixFields.
     */
    private ResultCallback dishCallback = null;

    public WindowEvaluateRequest(ResultCallback callback, ResultCallback callback2) {
        this.callback = callback;
        this.dishCallback = callback2;
    }

    @Override
    public void onTextPair(String shopWindowId, String type) {
        HashMap<String, String> result = new HashMap<String, String>();
        result.put("shopWindowId", StringUtils.toSafeString(shopWindowId));
        result.put("orderType", StringUtils.toSafeString(type));
        // JSON.toJSONString followed by JSONObject.parseObject turns the HashMap into the
        // JSONObject that postJsonObject takes, with every value as a string.
        ApiClient.getDefaultInstance().postJsonObject("order/ctnevaluate/getShowWindowEvaluate",
                JSONObject.parseObject(JSON.toJSONString(result)), new com.zendero.user.util.ResultCallback<WindowEvaluateBean>() {
                    @Override
                    public void onSuccess(WindowEvaluateBean response) {
                        // Success reports 1 together with the window-level bean, and a failure
                        // passes its raw message to onFailure.
                        callback.onSuccess(1, response);
                    }

                    @Override
                    public void onFailure(String message) {
                        ApiError error = new ApiError();
                        error.setMessage(message);
                        callback.onFailure(message);
                    }

                    @Override
                    public void onError(ApiError error) {
                        callback.onError(error);
                    }
                });
    }

    /**
     * helpMe is sent as pageNum and pleaseTi as pageSize. The window id and order type are sent
     * under the same keys as in onTextPair.
     */
    @Override
    public void onSixFields(boolean judgeCallback, String shopWindowId, String type, String configName, String helpMe,
                            String pleaseTi) {
        HashMap<String, String> result = new HashMap<String, String>();
        result.put("shopWindowId", StringUtils.toSafeString(shopWindowId));
        result.put("orderType", StringUtils.toSafeString(type));
        // configName selects the score value: "0" becomes an empty string, "1" becomes "3,4,5" and
        // "2" becomes "1,2". Any other text is sent unchanged. configName must be non-null,
        // because a switch on a null String throws NullPointerException.
        switch (configName) {
            case "0":
                configName = "";
                break;
            case "1":
                configName = "3,4,5";
                break;
            case "2":
                configName = "1,2";
                break;
            default:
                break;
        }
        // The mapped value goes out under the key score. For example, configName "2" sends score
        // "1,2".
        result.put("score", StringUtils.toSafeString(configName));
        result.put("pageNum", StringUtils.toSafeString(helpMe));
        result.put("pageSize", StringUtils.toSafeString(pleaseTi));
        ApiClient.getDefaultInstance().postJsonObject("order/ctnevaluate/getShowWindowDishEvaluate",
                JSONObject.parseObject(JSON.toJSONString(result)), new com.zendero.user.util.ResultCallback<WindowDishEvaluateBean>() {
                    @Override
                    public void onSuccess(WindowDishEvaluateBean response) {
                        // Success reports 1 to dishCallback, which keeps dish results apart from
                        // the window-level ones.
                        dishCallback.onSuccess(1, response);
                    }

                    @Override
                    public void onFailure(String message) {
                        ApiError error = new ApiError();
                        error.setMessage(message);
                        dishCallback.onFailure(message);
                    }

                    @Override
                    public void onError(ApiError error) {
                        dishCallback.onError(error);
                    }
                });
    }
}
