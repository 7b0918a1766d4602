/*
 * Starts a request from a url through DeviceBillRequest and reports the outcome as text.
 * onTextReceived shows a loading message and every callback hides it. A success string goes to the
 * view's showToast, while message, failure and error go straight to ToastUtil.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.R;
import com.zendero.user.request.DeviceBillRequest;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.TextCallbackB;
import com.zendero.user.view.ToastView;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.user.presenter.FlagPresenter;

public class StickyHeaderPresenter implements TextCallbackB, FlagPresenter {

    private Context context;
    private ToastView view;
    private DeviceBillRequest model;

    public StickyHeaderPresenter(Context context, ToastView view) {
        this.context = context;
        this.view = view;
        model = new DeviceBillRequest(new Callback());
    }

    @Override
    public void onTextReceived(String url) {
        view.showLoading(context.getString(R.string.network_loading));
        // The url is passed to the request unchanged.
        model.onTextReceived(url);
    }

    private class Callback implements ResultCallback<String> {

        @Override
        public void onSuccess(int code, String result) {
            view.hideLoading();
            // Only a success goes through the view; the other outcomes bypass it and use ToastUtil
            // directly.
            view.showToast(result);
        }

        @Override
        public void onSuccessMessage(String message) {
            view.hideLoading();
            ToastUtil.show(context, message);
        }

        @Override
        public void onFailure(String message) {
            view.hideLoading();
            ToastUtil.show(context, message);
        }

        @Override
        public void onError(ApiError error) {
            view.hideLoading();
            // A null error falls back to a fixed text, so getMessage is never called on null.
            ToastUtil.show(context, error == null ? "请求失败" : error.getMessage());
        }
    }
}
