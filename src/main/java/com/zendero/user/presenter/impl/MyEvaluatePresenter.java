/*
 * Fetches the user's evaluation data. onTextSelected shows a loading message and passes the url
 * string to an EvaluateRequest. The inner Callback hides the loading message on every outcome and
 * sends the bean, message, failure or error to the matching MyEvaluateView method.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.R;
import com.zendero.user.bean.MyEvaluateBean;
import com.zendero.user.request.EvaluateRequest;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.TextCallbackC;
import com.zendero.user.view.MyEvaluateView;

public class MyEvaluatePresenter implements TextCallbackC {

    private Context context;
    private MyEvaluateView view;
    /**
     * Typed as TextCallbackC, like this presenter. onTextSelected on it reaches the
     * EvaluateRequest, not this class.
     */
    private TextCallbackC model;

    public MyEvaluatePresenter(Context context, MyEvaluateView view) {
        this.context = context;
        this.view = view;
        model = new EvaluateRequest(new Callback());
    }

    @Override
    public void onTextSelected(String url) {
        view.showLoading(context.getString(R.string.network_loading));
        model.onTextSelected(url);
    }

    private class Callback implements ResultCallback<MyEvaluateBean> {

        @Override
        public void onSuccess(int code, MyEvaluateBean result) {
            view.hideLoading();
            // The bean goes to the view as received, with no check for null.
            view.showMyEvaluate(result);
        }

        @Override
        public void onSuccessMessage(String message) {
            view.hideLoading();
            view.showMessage(message);
        }

        @Override
        public void onFailure(String message) {
            view.hideLoading();
            view.showFailure(message);
        }

        @Override
        public void onError(ApiError error) {
            view.hideLoading();
            view.showError(error);
        }
    }
}
