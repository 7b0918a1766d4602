/*
 * Sends an order number through one OrderCanceller that holds two result callbacks. onText and
 * onTextError each show the same loading message and forward the number to the request method with
 * the same name. Which callback the request then calls decides whether the result string reaches
 * showError or showNotice. Both callbacks hide the loading indicator on every outcome and show
 * failure text as a toast instead of in the view.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.common.ToastUtil;
import com.zendero.user.R;
import com.zendero.user.request.OrderCanceller;
import com.zendero.user.view.ErrorHintView;

public class DualRequestPresenter implements com.zendero.user.callback2.TextCallback {

    private Context context;
    private ErrorHintView view;
    private OrderCanceller request;

    public DualRequestPresenter(Context context, ErrorHintView view) {
        this.context = context;
        this.view = view;

        // The constructor order decides routing: SecondCallback's success goes to showError and
        // ResultCallback's success goes to showNotice.
        request = new OrderCanceller(new SecondCallback(), new ResultCallback());
    }

    @Override
    public void onText(String orderNumber) {
        // Both entry points show the network_loading text before forwarding, so whichever callback
        // answers has an indicator to hide.
        view.showLoading(context.getString(R.string.network_loading));
        request.onText(orderNumber);
    }

    @Override
    public void onTextError(String orderNumber) {
        view.showLoading(context.getString(R.string.network_loading));
        request.onTextError(orderNumber);
    }

    private class SecondCallback implements com.zendero.user.callback3.ResultCallback<String> {
        @Override
        public void onSuccess(int code, String data) {
            view.hideLoading();
            view.showError(data);
        }

        @Override
        public void onSuccessMessage(String message) {
            view.hideLoading();
            view.showMessage(message);
        }

        @Override
        public void onError(com.zendero.framework.library.error.ApiError apiError) {
            view.hideLoading();
            view.showApiError(apiError);
        }

        @Override
        public void onFailure(String what) {
            view.hideLoading();
            // Failure text is toasted with true as the last flag, where the other presenters here
            // pass false.
            ToastUtil.show(context, what, true);
        }
    }

    private class ResultCallback implements com.zendero.user.callback3.ResultCallback<String> {

        @Override
        public void onSuccess(int code, String data) {
            view.hideLoading();
            // Carries the same kind of string payload as SecondCallback, but shows it as a notice.
            view.showNotice(data);
        }

        @Override
        public void onSuccessMessage(String message) {
            view.hideLoading();
            view.showMessage(message);
        }

        @Override
        public void onError(com.zendero.framework.library.error.ApiError apiError) {
            view.hideLoading();
            view.showApiError(apiError);
        }

        @Override
        public void onFailure(String what) {
            view.hideLoading();
            ToastUtil.show(context, what, true);
        }
    }
}
