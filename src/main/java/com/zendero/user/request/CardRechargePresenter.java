/*
 * Sends a card recharge to the server and reports the outcome to a view. onResult turns the
 * CardRechargeBean into a JSON body and posts it. The client's three outcomes map onto the view:
 * success comes with code 1 and the raw response string, failure with its message, and error with
 * its ApiError.
 */
package com.zendero.user.request;

import com.alibaba.fastjson.JSON;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.bean.CardRechargeBean;
import com.zendero.user.callback2.ResultCallback;

import com.zendero.user.util.ApiClient;

public class CardRechargePresenter implements ResultCallback<CardRechargeBean> {
    private com.zendero.user.callback3.ResultCallback view;

    public CardRechargePresenter(com.zendero.user.callback3.ResultCallback view) {
        this.view = view;
    }

    @Override
    public void onResult(CardRechargeBean cardRechargeBean) {
        String url = "deptcard/ctndeptcard/saveCardRecharge";
        // fastjson builds the body from the bean's getter properties, so the JSON field names
        // follow CardRechargeBean's getters.
        String param = JSON.toJSONString(cardRechargeBean);
        ApiClient.getDefaultInstance().postJson(url, param, new com.zendero.user.util.ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Code 1 tags this response for the view; the body is passed on as the unparsed
                // string.
                view.onSuccess(1, result);
            }

            @Override
            public void onFailure(String message) {
                ApiError error = new ApiError();
                error.setMessage(message);
                view.onFailure(message);
            }

            @Override
            public void onError(ApiError error) {
                view.onError(error);
            }
        });
    }
}
