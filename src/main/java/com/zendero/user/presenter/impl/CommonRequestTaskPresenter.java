/*
 * Sends a CommonRequestBean through the request-layer DeptCardPresenter and reports to a
 * GenericDataCallback view. onRequest shows loading, and TaskListener hides it in each branch
 * before showing the data string, an error, a failure or an ApiError.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.R;
import com.zendero.user.bean.CommonRequestBean;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.RequestCallback;
import com.zendero.user.view.GenericDataCallback;

public class CommonRequestTaskPresenter implements RequestCallback<CommonRequestBean> {

    private GenericDataCallback view;
    /**
     * Same simple name as presenter.impl.DeptCardPresenter but a different class, so it is fully
     * qualified here.
     */
    private com.zendero.user.request.DeptCardPresenter repository;
    private Context context;

    public CommonRequestTaskPresenter(Context context, GenericDataCallback view) {
        this.context = context;
        this.view = view;
        // Built once in the constructor; each request from this presenter reports back through the
        // same TaskListener.
        repository = new com.zendero.user.request.DeptCardPresenter(new TaskListener());
    }

    @Override
    public void onRequest(CommonRequestBean request) {
        view.showLoading(context.getString(R.string.network_loading));
        repository.onRequest(request);
    }

    private class TaskListener implements ResultCallback<String> {

        @Override
        public void onSuccess(int apiCode, String baseResponse) {
            view.hideLoading();
            // The raw response string is handed to showData unparsed.
            view.showData(baseResponse);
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
