/*
 * Sends a password-reset request and reports how it went. onTripleTexts shows a loading message,
 * then passes the account, new password and protocol text to a ResetPasswordRequest, which answers
 * through the inner Callback. Each of the four outcomes hides the loading message before doing
 * anything else, so the indicator never stays up after a reply.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.user.R;
import com.zendero.user.request.ResetPasswordRequest;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.TripleTextCallbackC;
import com.zendero.user.view.WarningView;

/**
 * Presenter for password reset; a success goes to showPasswordReset and every other outcome is
 * shown as a toast.
 */
public class ApiRequestPresenter implements TripleTextCallbackC {

    private Context context;
    private WarningView view;
    private ResetPasswordRequest model;

    public ApiRequestPresenter(Context context, WarningView view) {
        this.context = context;
        this.view = view;
        // The model is built once with the inner Callback, so every reset started from this
        // presenter reports back to the same view and context.
        model = new ResetPasswordRequest(new Callback());
    }

    @Override
    public void onTripleTexts(String account, String newPwd, String protocol) {
        view.showLoading(context.getString(R.string.network_loading));
        model.onTripleTexts(account, newPwd, protocol);
    }

    private class Callback implements ResultCallback<String> {

        @Override
        public void onSuccess(int code, String result) {
            view.hideLoading();
            view.showPasswordReset(result);
        }

        @Override
        public void onSuccessMessage(String message) {
            view.hideLoading();
            ToastUtil.show(context, message, false);
        }

        @Override
        public void onFailure(String message) {
            view.hideLoading();
            ToastUtil.show(context, message, false);
        }

        @Override
        public void onError(ApiError error) {
            view.hideLoading();
            // A null error still produces a toast: the fixed fallback text is used, so getMessage
            // is never called on null.
            ToastUtil.show(context, error == null ? "网络连接失败" : error.getMessage(), false);
        }
    }
}
