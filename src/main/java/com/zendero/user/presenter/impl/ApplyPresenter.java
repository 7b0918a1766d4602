/*
 * Passes a String to an ApplyByPhoneRequester and routes its ApplyBean result to a
 * GenericDataCallback view. Each request starts with the network_loading message, and every
 * callback outcome hides it first. A successful ApplyBean goes to showData, and success messages
 * and failure strings become toasts. An ApiError is handed whole to the view's showError instead
 * of being toasted.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.R;
import com.zendero.user.bean.ApplyBean;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.RequestCallback;
import com.zendero.user.request.ApplyByPhoneRequester;
import com.zendero.user.view.GenericDataCallback;

public class ApplyPresenter implements RequestCallback<String> {
    private Context context;
    private GenericDataCallback view;
    private RequestCallback presenter;

    public ApplyPresenter(Context context, GenericDataCallback view) {
        this.context = context;
        this.view = view;

        presenter = new ApplyByPhoneRequester(new ApplyCallback());
    }

    @Override
    public void onRequest(String data) {
        // Shown before the request so each callback path can hide it.
        view.showLoading(context.getString(R.string.network_loading));
        presenter.onRequest(data);
    }

    private class ApplyCallback implements ResultCallback<ApplyBean> {
        @Override
        public void onSuccess(int code, ApplyBean data) {
            view.hideLoading();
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
            // The whole error goes to the view, while plain failure strings are only toasted.
            view.showError(error);
        }
    }
}
