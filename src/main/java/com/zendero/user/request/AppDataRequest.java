/*
 * Issues two independent GET requests and relays each result to its own listener. onIndex fetches
 * a list of AppDataBean for a version number and reports it to the version listener with code 1.
 * onCleared fetches an AppPaymentCodeBean using the shared access token and reports it to the
 * payment-code listener with code 0. In both, success, failure and error map one to one onto the
 * callback3 listener. The two methods share no state beside the listeners given at construction,
 * so they can be called in any order.
 */
package com.zendero.user.request;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.bean.AppDataBean;
import com.zendero.user.bean.AppPaymentCodeBean;
import com.zendero.user.callback2.IntCallback;
import com.zendero.user.constant.ApiUrls;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.util.ApiClient;
import com.zendero.user.util.AppConstants;

import java.util.HashMap;
import java.util.List;

public class AppDataRequest implements IntCallback {
    /**
     * Receives the outcome of onIndex, while paymentCodeCallback receives the outcome of
     * onCleared; the constructor stores both without any check.
     */
    private ResultCallback versionCallback;
    private ResultCallback paymentCodeCallback;

    public AppDataRequest(ResultCallback versionCallback, ResultCallback paymentCodeCallback) {
        this.versionCallback = versionCallback;
        this.paymentCodeCallback = paymentCodeCallback;
    }

    @Override
    public void onIndex(int versionNum) {
        HashMap<String, String> params = new HashMap<>();
        // The int is sent as its decimal text, e.g. 3 becomes "3".
        params.put("version_num", String.valueOf(versionNum));
        // The request-level callback is the util ResultCallback, written out in full because the
        // imported simple name refers to the callback3 listener.
        ApiClient.getDefaultInstance().get(ApiUrls.layoutObjectApi, params, new com.zendero.user.util.ResultCallback<List<AppDataBean>>() {
            @Override
            public void onSuccess(List<AppDataBean> o) {
                // Code 1 marks this as the version-list result, whereas the payment-code result
                // below is sent with 0.
                versionCallback.onSuccess(1, o);
            }

            @Override
            public void onFailure(String s) {
                versionCallback.onFailure(s);
            }

            @Override
            public void onError(ApiError e) {
                versionCallback.onError(e);
            }
        });
    }

    @Override
    public void onCleared() {
        HashMap<String, String> params = new HashMap<>();
        // The token is read from AppConstants when the call is made, not when the object is built.
        params.put("token", AppConstants.ACCESS_TOKEN);
        ApiClient.getDefaultInstance().get(ApiUrls.userIsShowButtonApi, params, new com.zendero.user.util.ResultCallback<AppPaymentCodeBean>() {
            @Override
            public void onSuccess(AppPaymentCodeBean o) {
                paymentCodeCallback.onSuccess(0, o);
            }

            @Override
            public void onFailure(String s) {
                paymentCodeCallback.onFailure(s);
            }

            @Override
            public void onError(ApiError e) {
                paymentCodeCallback.onError(e);
            }
        });
    }
}
