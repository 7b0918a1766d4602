/*
 * Shows a loading message, then passes all six arguments to a PasswordUpdateRequest. The inner
 * ResultCallback hides the indicator on every outcome before reporting. A successful result goes
 * to onPasswordReset with the returned string.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.common.ToastUtil;
import com.zendero.user.R;
import com.zendero.user.request.PasswordUpdateRequest;
import com.zendero.user.callback2.IntSixTextCallback;
import com.zendero.user.view.CautionView;

/**
 * Presenter for the password update request; it reports success to the view and the rest as
 * toasts.
 */
public class NetworkRequestPresenter implements IntSixTextCallback {

    private Context context;
    private CautionView view;
    private PasswordUpdateRequest request;

    public NetworkRequestPresenter(Context context, CautionView view) {
        this.context = context;
        this.view = view;

        request = new PasswordUpdateRequest(new ResultCallback());
    }

    @Override
    public void onIntSixTexts(int type, String phoneNumber, String password, String verificationCode, String deviceId, String oldPassword) {
        view.showLoading(context.getString(R.string.network_loading));
        // The int type and the five strings are forwarded in the order they arrive.
        request.onIntSixTexts(type, phoneNumber, password, verificationCode,deviceId, oldPassword);
    }

    private class ResultCallback implements com.zendero.user.callback3.ResultCallback<String> {

        @Override
        public void onSuccess(int code, String data) {
            view.hideLoading();
            view.onPasswordReset(data);
        }

        @Override
        public void onSuccessMessage(String message) {
            view.hideLoading();
            ToastUtil.show(context, message, false);
        }

        @Override
        public void onError(com.zendero.framework.library.error.ApiError apiError) {
            view.hideLoading();
            // A null ApiError is handled here by toasting a fixed fallback text instead of calling
            // getErrorMessage.
            ToastUtil.show(context, apiError == null ? "网络连接失败" : apiError.getErrorMessage(), false);
        }

        @Override
        public void onFailure(String what) {
            view.hideLoading();
            ToastUtil.show(context, what, false);
        }
    }
}
