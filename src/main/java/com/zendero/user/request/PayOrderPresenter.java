/*
 * Asks the server for payment parameters for an order and hands the response to a view.
 * submitPayOrder posts the amount, the order name and the trade number, with the access token, as
 * a form. It then forwards the raw response string with code 1, the failure message to onFailure,
 * or the ApiError to onError.
 */
package com.zendero.user.request;

import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.callback.PayOrderCallback;
import com.zendero.user.constant.ApiUrls;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.util.ApiClient;
import com.zendero.user.util.AppConstants;

import java.util.HashMap;

public class PayOrderPresenter implements PayOrderCallback {
    private ResultCallback view;

    public PayOrderPresenter(ResultCallback view) {
        this.view = view;
    }

    @Override
    public void submitPayOrder(String amount, String order_name, String out_trade) {
        String url = ApiUrls.createPayParamApi;
        HashMap<String, String> paramsMap = new HashMap<>();
        // The three caller values pass through toSafeString; the token is put in directly.
        paramsMap.put("amount", StringUtils.toSafeString(amount));
        paramsMap.put("order_name", StringUtils.toSafeString(order_name));
        // The out_trade argument is sent under the key out_trade_no.
        paramsMap.put("out_trade_no", StringUtils.toSafeString(out_trade));
        paramsMap.put("token", AppConstants.ACCESS_TOKEN);
        ApiClient.getDefaultInstance().postForm(url, paramsMap, new com.zendero.user.util.ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The response reaches the view unparsed, so the payment parameters are read from
                // this string.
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
