/*
 * Loads the ordering setting parameters for one department when onTextSelectedB delivers its id.
 * The id is wrapped in a JSON object for ApiClient's object-parameter GET, and the parsed
 * SettingParamsEntity or the failure goes to the ResultCallback given at construction.
 */
package com.zendero.user.request;

import com.zendero.user.bean.SettingParamsEntity;
import com.zendero.user.callback2.TextCallbackT;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.util.ApiClient;

public class SettingParamsRequest implements TextCallbackT {
    private ResultCallback callback;

    public SettingParamsRequest(ResultCallback resultCallback) {
        this.callback = resultCallback;
    }

    @Override
    public void onTextSelectedB(String deptId) {
        com.alibaba.fastjson.JSONObject jo = new com.alibaba.fastjson.JSONObject();
        // deptId is the only parameter, and no token is added here.
        jo.put("deptId",deptId);
        ApiClient.getDefaultInstance().getWithObjectParams("ordering/ctnordering/getSettingParams", jo,new com.zendero.user.util.ResultCallback<SettingParamsEntity>() {

            @Override
            public void onSuccess(SettingParamsEntity bean) {
                // Success is reported with code 1 and the bean as parsed, without a null check.
                callback.onSuccess(1,bean);
            }

            @Override
            public void onFailure(String failureMessage) {
                ApiError e = new ApiError();
                e.setMessage(failureMessage);
                callback.onFailure(failureMessage);
            }

            @Override
            public void onError(ApiError error) {
                callback.onError(error);
            }
        });
    }
}
