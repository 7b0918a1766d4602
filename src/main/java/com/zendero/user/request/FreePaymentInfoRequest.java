/*
 * Fetches free-payment info with an empty parameter object and passes a non-null FreePaymentInfo
 * to the callback with code 1. Unlike most requests here, failures and errors are not forwarded to
 * the callback; instead they are shown as a toast using the application context.
 */
package com.zendero.user.request;

import com.alibaba.fastjson.JSONObject;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.MyApplication;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.bean.FreePaymentInfo;
import com.zendero.user.callback2.VoidCallbackC;
import com.zendero.user.util.ApiClient;

/**
 * 免单信息 请求回调
 */
public class FreePaymentInfoRequest implements VoidCallbackC {

    private ResultCallback callback;

    public FreePaymentInfoRequest(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onComplete() {
        JSONObject object = new JSONObject();
        ApiClient.getDefaultInstance().getWithObjectParams("ordering/ctnordering/getFreePaymentInfo", object,
                new com.zendero.user.util.ResultCallback<FreePaymentInfo>() {
                    @Override
                    public void onSuccess(FreePaymentInfo response) {
                        // A null response is dropped silently, so the caller receives no callback
                        // at all in that case.
                        if (response == null) return;
                        callback.onSuccess(1, response);
                    }

                    @Override
                    public void onFailure(String msg) {
                        // The callback is not told about the failure, so a caller waiting for a
                        // result gets no notification.
                        ToastUtil.show(MyApplication.getContext(), msg, false);
                    }

                    @Override
                    public void onError(ApiError error) {
                        ToastUtil.show(MyApplication.getContext(), error.getMessage(), false);
                    }
                });
    }
}
