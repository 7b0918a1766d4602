/*
 * Starts one of two requests on a VerifyCodeRequest for a mobile number and reports the reply on a
 * DualMessageView. The requester takes two callbacks, ToastStringCallback first and StringCallback
 * second. Their success paths differ: one calls showNotice and the other showWarning. In both,
 * success messages, failures and error texts become toasts. onAction and onAlternate each pass the
 * mobile number on and then show the common loading message, which every callback outcome hides.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.R;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.TextActionCallbackC;
import com.zendero.user.request.VerifyCodeRequest;
import com.zendero.user.view.DualMessageView;

public class LoadingMessagePresenter implements TextActionCallbackC {
    private TextActionCallbackC presenter;
    private DualMessageView view;
    private Context context;

    public LoadingMessagePresenter(Context context, DualMessageView view) {
        this.context = context;
        this.view = view;

        // Both callbacks have the same type, so only argument order decides which success shows a
        // notice and which shows a warning. Swapping them would still compile.
        presenter = new VerifyCodeRequest(new ToastStringCallback(), new StringCallback());
    }

    @Override
    public void onAction(String mobile) {
        presenter.onAction(mobile);
        view.showLoading(context.getString(R.string.common_loading_message));
    }

    @Override
    public void onAlternate(String mobile) {
        // Same shape as onAction: forward the number, then show loading.
        presenter.onAlternate(mobile);
        view.showLoading(context.getString(R.string.common_loading_message));
    }

    class StringCallback implements ResultCallback<String> {
        @Override
        public void onSuccess(int code, String data) {
            view.hideLoading();
            // The successful reply String is shown as a warning on the view, not as a toast.
            view.showWarning(data);
        }

        @Override
        public void onSuccessMessage(String msg) {
            view.hideLoading();
            ToastUtil.show(context, msg, false);
        }

        @Override
        public void onFailure(String msg) {
            view.hideLoading();
            ToastUtil.show(context, msg, false);
        }

        @Override
        public void onError(ApiError error) {
            view.hideLoading();
            // Only the ApiError's message text reaches the user; the error object is not given to
            // the view.
            ToastUtil.show(context, error.getErrorMessage(), false);
        }
    }

    class ToastStringCallback implements ResultCallback<String> {
        @Override
        public void onSuccess(int code, String data) {
            view.hideLoading();
            // This callback's successful String is shown as a notice.
            view.showNotice(data);
        }

        @Override
        public void onSuccessMessage(String msg) {
            view.hideLoading();
            ToastUtil.show(context, msg, false);
        }

        @Override
        public void onFailure(String msg) {
            view.hideLoading();
            ToastUtil.show(context, msg, false);
        }

        @Override
        public void onError(ApiError error) {
            view.hideLoading();
            ToastUtil.show(context, error.getErrorMessage(), false);
        }
    }
}
