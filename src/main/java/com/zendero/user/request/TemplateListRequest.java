/*
 * Loads a list of templates of a given type when loadTemplateList is called with a token and a
 * type. It sends both as GET parameters and passes the resulting list of TemplateEntity, or the
 * failure, to the ResultCallback fixed at construction.
 */
package com.zendero.user.request;

import com.zendero.user.bean.TemplateEntity;
import com.zendero.user.callback.NicknameCallback;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.constant.ApiUrls;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.util.ApiClient;

import java.util.HashMap;
import java.util.List;

public class TemplateListRequest implements NicknameCallback {
    private ResultCallback<List<TemplateEntity>> callback;

    public TemplateListRequest(ResultCallback<List<TemplateEntity>> resultCallback) {
        this.callback = resultCallback;
    }

    @Override
    public void loadTemplateList(String token, String type) {
        HashMap<String, String> params = new HashMap<>();
        // Both values are put as given, so a null token or type is placed in the map as a null
        // value.
        params.put("token", token);
        params.put("type",type);
        ApiClient.getDefaultInstance().get(ApiUrls.templateListApi, params, new com.zendero.user.util.ResultCallback<List<TemplateEntity>>() {
            @Override
            public void onSuccess(List<TemplateEntity> result) {
                // The full list is passed on with code 1, with no null or empty check.
                callback.onSuccess(1,result);
            }

            @Override
            public void onFailure(String failureMessage) {
                callback.onFailure(failureMessage);
            }

            @Override
            public void onError(ApiError error) {
                callback.onError(error);
            }
        });
    }
}
