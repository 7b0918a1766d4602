/*
 * Loads one page of the user's evaluation list. loadEvaluationList sends the token, page size and
 * page number as GET parameters. The parsed EvaluationListDataEntity goes to the listener with
 * code 1, and failure and error are passed through.
 */
package com.zendero.user.request;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.user.bean.EvaluationListDataEntity;
import com.zendero.user.callback.PhoneBindCallback;
import com.zendero.user.constant.ApiUrls;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.util.ApiClient;

import java.util.HashMap;

public class EvaluationListRequest implements PhoneBindCallback {
    private ResultCallback callback;

    public EvaluationListRequest(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void loadEvaluationList(String body1, String body2, String extra) {
        HashMap<String, String> params = new HashMap<>();
        // Only the token goes through nullToEmpty; page size and page number are put in exactly as
        // passed.
        params.put("token", StringUtils.nullToEmpty(body1));
        // The second argument is the page size and the third the page number, e.g. (token, "10",
        // "2") asks for page 2 with 10 items per page.
        params.put("page_size", body2);
        params.put("page_num", extra);
        ApiClient.getDefaultInstance().get(ApiUrls.userEvaluateListApi, params, new com.zendero.user.util.ResultCallback<EvaluationListDataEntity>() {
            @Override
            public void onSuccess(EvaluationListDataEntity o) {
                callback.onSuccess(1, o);
            }

            @Override
            public void onFailure(String s) {
                ApiError ae = new ApiError();
                ae.setMessage(s);
                callback.onFailure(s);
            }

            @Override
            public void onError(ApiError e) {
                callback.onError(e);
            }
        });
    }
}
