/*
 * Saves a card. onValue serializes the whole SaveCardBean to a JSON string with fastjson and posts
 * it to the relative path deptcard/ctndeptcard/saveCard. The server's String reply with code 1, or
 * the failure text or ApiError, then goes to the ResultCallback given at construction.
 */
package com.zendero.user.request;

import com.alibaba.fastjson.JSON;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.bean.SaveCardBean;
import com.zendero.user.callback2.GenericCallbackE;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.util.ApiClient;


public class SaveCardApi implements GenericCallbackE<SaveCardBean> {

    private ResultCallback callback;

    public SaveCardApi(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onValue(SaveCardBean saveCardBean) {
        // fastjson builds the body from the bean's getters, so adding or renaming a getter in
        // SaveCardBean changes what is sent.
        String jsonString = JSON.toJSONString(saveCardBean);
        ApiClient.getDefaultInstance().postJson("deptcard/ctndeptcard/saveCard", jsonString, new com.zendero.user.util.ResultCallback<String>() {
            @Override
            public void onSuccess(String s) {
                callback.onSuccess(1, s);

            }

            @Override
            public void onFailure(String errorMsg) {

                new ApiError().setMessage(errorMsg);
                callback.onFailure(errorMsg);

            }

            @Override
            public void onError(ApiError apiError) {
                callback.onError(apiError);

            }
        });
    }
}
