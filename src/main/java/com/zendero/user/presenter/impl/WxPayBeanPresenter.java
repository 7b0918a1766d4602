/*
 * Submits a WxPayBean through a WxPayRequester and shows the resulting WxPayEntity on a view. The
 * view and requester fields use fully qualified WxPayCallback types from the view and callback
 * packages, because the class itself implements the callback2 WxPayCallback. onWxPay shows the
 * common loading message before submitting, and each callback outcome hides it. Success data,
 * failure text and ApiErrors then reach the view.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.R;
import com.zendero.user.bean.WxPayBean;
import com.zendero.user.bean.WxPayEntity;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.WxPayCallback;

import com.zendero.user.request.WxPayRequester;

public class WxPayBeanPresenter implements WxPayCallback {
    private Context context;
    private com.zendero.user.view.WxPayCallback view;
    private com.zendero.user.callback.WxPayCallback presenter;

    public WxPayBeanPresenter(Context context, com.zendero.user.view.WxPayCallback view) {
        this.context = context;
        this.view = view;

        presenter = new WxPayRequester(new WxPayResultCallback());
    }

    @Override
    public void onWxPay(WxPayBean data) {
        view.showLoading(context.getResources().getString(R.string.common_loading_message));
        // Submitted after showLoading, so every callback path can hide it.
        presenter.submitWxPay(data);
    }

    private class WxPayResultCallback implements ResultCallback<WxPayEntity> {
        @Override
        public void onSuccess(int code, WxPayEntity data) {
            view.hideLoading();
            view.showWxPay(data);
        }

        @Override
        public void onSuccessMessage(String msg) {
            // A success message only hides the loading; its text is not shown anywhere.
            view.hideLoading();
        }

        @Override
        public void onFailure(String msg) {
            view.hideLoading();
            view.showFailure(msg);
        }

        @Override
        public void onError(ApiError error) {
            view.hideLoading();
            view.showError(error);
        }
    }
}
