/*
 * Fetches first-order data for a token. loadFirstOrder is a thin entry point that calls
 * onTextFlag. onTextFlag may show a loading message, then passes the text to FirstOrderRequest's
 * loadControlData. The inner Callback hides the loading message on every outcome. A success goes
 * to showFirstOrder; the message, failure and error outcomes reach both the view and a toast.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.user.R;
import com.zendero.user.bean.FirstOrderEntity;
import com.zendero.user.callback.MessageCallback;
import com.zendero.user.request.FirstOrderRequest;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.TextFlagCallback;
import com.zendero.user.view.FirstOrderView;
import com.zendero.user.presenter.IFirstOrderPresenter;

public class FirstOrderPresenter implements TextFlagCallback, IFirstOrderPresenter {

    private Context context;
    private FirstOrderView view;
    private MessageCallback model;

    public FirstOrderPresenter(Context context, FirstOrderView view) {
        this.context = context;
        this.view = view;
        model = new FirstOrderRequest(new Callback());
    }

    @Override
    public void loadFirstOrder(String token, boolean showLoading) {
        // Both public entry points take the same path, so the loading behaviour and the model call
        // are the same whichever one a caller uses.
        onTextFlag(token, showLoading);
    }

    @Override
    public void onTextFlag(String text, boolean showLoading) {
        // When showLoading is false, no message is shown, but each callback still calls
        // hideLoading.
        if (showLoading)
            view.showLoading(context.getResources().getString(R.string.common_loading_message));
        model.loadControlData(text);
    }

    private class Callback implements ResultCallback<FirstOrderEntity> {

        @Override
        public void onSuccess(int code, FirstOrderEntity result) {
            view.hideLoading();
            view.showFirstOrder(result);
        }

        @Override
        public void onSuccessMessage(String message) {
            view.hideLoading();
            view.showMessage(message);
            ToastUtil.show(context, message, false);
        }

        @Override
        public void onFailure(String message) {
            view.hideLoading();
            view.showFailure(message);
            ToastUtil.show(context, message, false);
        }

        @Override
        public void onError(ApiError error) {
            view.hideLoading();
            view.showError(error);
            ToastUtil.show(context, error.getMessage(), false);
        }
    }
}
