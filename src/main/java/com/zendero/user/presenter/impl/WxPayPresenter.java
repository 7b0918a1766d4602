/*
 * Requests pay data for a CommonRequestBean through a WxPayRequest, but only when the
 * application's API object reports the WX app as installed. If it is, the network_loading message
 * is shown and the request starts. If not, a toast with the wx_not_installed string is shown and
 * neither loading nor a request happens. The inner callback hides the loading in each outcome and
 * passes the WxPayEntity, success message, failure or ApiError to the view.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.MyApplication;
import com.zendero.user.R;
import com.zendero.user.bean.CommonRequestBean;
import com.zendero.user.bean.WxPayEntity;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.RequestCallback;
import com.zendero.user.request.WxPayRequest;
import com.zendero.user.view.WxPayCallback;

public class WxPayPresenter implements RequestCallback<CommonRequestBean> {
    private Context context;
    private WxPayCallback view;
    private WxPayRequest presenter;

    public WxPayPresenter(Context context, WxPayCallback view) {
        this.context = context;
        this.view = view;

        presenter = new WxPayRequest(new WxPayResultCallback());
    }

    @Override
    public void onRequest(CommonRequestBean data) {
        // The check runs on every call, so the result can change between calls.
        if (isWxInstalled()) {
            view.showLoading(context.getString(R.string.network_loading));
            presenter.onRequest(data);
        } else {
            // No loading was shown on this branch, so nothing needs hiding.
            ToastUtil.show(context, context.getString(R.string.wx_not_installed), false);
        }
    }

    private boolean isWxInstalled() {
        // Reads the shared application instance each time; a null instance or API object here
        // would throw a NullPointerException.
        return MyApplication.getInstance().getApi().isWXAppInstalled();
    }

    private class WxPayResultCallback implements ResultCallback<WxPayEntity> {
        @Override
        public void onSuccess(int code, WxPayEntity data) {
            view.hideLoading();
            view.showWxPay(data);
        }

        @Override
        public void onSuccessMessage(String msg) {
            view.hideLoading();
            view.showSuccessMessage(msg);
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
