/*
 * Sends a CommonRequestBean through a PayAmountRequest and reports the outcome to a MessageView.
 * onRequest shows a loading text first; CommonRequestListener then hides it in every branch and
 * shows either the server string as a message, an error, a failure text or an ApiError.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.R;
import com.zendero.user.bean.CommonRequestBean;
import com.zendero.user.request.PayAmountRequest;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.RequestCallback;
import com.zendero.user.view.MessageView;

public class CommonRequestPresenter implements RequestCallback<CommonRequestBean> {

    private MessageView view;
    private PayAmountRequest repository;
    private Context context;

    public CommonRequestPresenter(Context context, MessageView view) {
        this.context = context;
        this.view = view;
        // The listener is bound here once, so every response from this request object reaches this
        // presenter's view.
        repository = new PayAmountRequest(new CommonRequestListener());
    }

    @Override
    public void onRequest(CommonRequestBean commonRequestBean) {
        view.showLoading(context.getString(R.string.network_loading));
        repository.onRequest(commonRequestBean);
    }

    private class CommonRequestListener implements ResultCallback<String> {

        @Override
        public void onSuccess(int apiCode, String baseResponse) {
            view.hideLoading();
            // The success string goes straight to showMessage without checks; a null body reaches
            // the view as null.
            view.showMessage(baseResponse);
        }

        @Override
        public void onSuccessMessage(String msg) {
            view.hideLoading();
            view.showError(msg);
        }

        @Override
        public void onFailure(String msg) {
            view.hideLoading();
            view.showFailure(msg);
        }

        @Override
        public void onError(ApiError error) {
            view.hideLoading();
            view.showApiError(error);
        }
    }
}
