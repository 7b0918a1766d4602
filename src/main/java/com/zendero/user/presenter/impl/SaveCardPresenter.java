/*
 * Submits card-payment data (a SaveCardBean) to the server through SaveCardApi and reports the
 * outcome on a ToastView2. Progress text from network_loading is shown before the call, and each
 * of the four callback paths hides it before showing its own result. The indicator therefore
 * closes however the call ends.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.R;
import com.zendero.user.bean.SaveCardBean;
import com.zendero.user.request.SaveCardApi;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.GenericCallbackE;
import com.zendero.user.view.ToastView2;

/**
 * Function: 提交刷卡支付的数据到服务器
 */
public class SaveCardPresenter implements GenericCallbackE<SaveCardBean> {

    /**
     * Raw type, so onValue can forward the SaveCardBean without a generic check.
     */
    private GenericCallbackE presenter;
    private ToastView2 view;
    private Context context;


    public SaveCardPresenter(Context context, ToastView2 view) {
        this.context = context;
        this.view = view;
        presenter = new SaveCardApi(new SaveCardCallback());
    }

    @Override
    public void onValue(SaveCardBean request) {
        view.showProgress(context.getString(R.string.network_loading));
        presenter.onValue(request);
    }

    private class SaveCardCallback implements ResultCallback<String> {

        @Override
        public void onSuccess(int code, String result) {
            view.hideProgress();
            // The server's String result is shown as a toast, while a message-only success goes to
            // showMessage instead.
            view.showToast(result);
        }

        @Override
        public void onSuccessMessage(String message) {
            view.hideProgress();
            view.showMessage(message);
        }

        @Override
        public void onFailure(String message) {
            view.hideProgress();
            view.showFailure(message);
        }

        @Override
        public void onError(ApiError error) {
            view.hideProgress();
            view.showError(error);
        }
    }
}
