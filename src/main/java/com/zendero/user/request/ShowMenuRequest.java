/*
 * Loads the menu to show for a shop when onTextRemoved delivers its id. It posts the id as a JSON
 * body and passes the resulting list of ShowMenuBean, or the failure, to the ResultCallback from
 * construction.
 */
package com.zendero.user.request;

import com.zendero.user.bean.ShowMenuBean;
import com.zendero.user.callback2.TextCallbackW;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.util.ApiClient;

import java.util.List;

public class ShowMenuRequest implements TextCallbackW {
    private ResultCallback callback;

    public ShowMenuRequest(ResultCallback resultCallback) {
        this.callback = resultCallback;
    }

    @Override
    public void onTextRemoved(String shopId) {
        com.alibaba.fastjson.JSONObject jo = new com.alibaba.fastjson.JSONObject();
        // The shop id is the only field in the body, and no token is added here.
        jo.put("shopId",shopId);
        ApiClient.getDefaultInstance().postJsonObject("ordering/ctnordering/queryShowMenuList",jo,new com.zendero.user.util.ResultCallback<List<ShowMenuBean>>() {

            @Override
            public void onSuccess(List<ShowMenuBean> bean) {
                // Success passes the whole list with code 1 and no null check.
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
