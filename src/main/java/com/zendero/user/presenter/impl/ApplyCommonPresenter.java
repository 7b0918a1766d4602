/*
 * Sends a CommonRequestBean through an OrderInfoRequester and reports the outcome to a
 * GenericDataCallback view. onRequest shows the network_loading message and then starts the
 * request, and the inner StringCallback hides that loading in each of its four outcomes. Only a
 * successful String result reaches the view, through showData. Success messages, failures and
 * errors are shown as toasts using the stored context.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.R;
import com.zendero.user.bean.CommonRequestBean;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.RequestCallback;
import com.zendero.user.request.OrderInfoRequester;
import com.zendero.user.view.GenericDataCallback;

public class ApplyCommonPresenter implements RequestCallback<CommonRequestBean> {
    private Context context;
    private RequestCallback presenter;
    private GenericDataCallback view;

    public ApplyCommonPresenter(Context context, GenericDataCallback view) {
        this.context = context;
        this.view = view;

        presenter = new OrderInfoRequester(new StringCallback());
    }

    @Override
    public void onRequest(CommonRequestBean data) {
        // Loading is shown before the request starts, so any reply can hide it.
        view.showLoading(context.getString(R.string.network_loading));
        presenter.onRequest(data);
    }

    private class StringCallback implements ResultCallback<String> {
        @Override
        public void onSuccess(int code, String data) {
            view.hideLoading();
            // The reply String is handed to showData as it arrived.
            view.showData(data);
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
            // Only the ApiError's message text is toasted; the error object itself is not given to
            // the view.
            ToastUtil.show(context, error.getErrorMessage(), false);
        }
    }
}
