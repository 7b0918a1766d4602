/*
 * Sends a single string parameter to a DeleteMessageRequest and shows the returned string as an
 * item. onList shows a loading message before forwarding. The inner ResultCallback hides the
 * indicator on every outcome and reports data, API errors and failure text to the view.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.user.R;
import com.zendero.user.request.DeleteMessageRequest;
import com.zendero.user.callback2.ListCallback;
import com.zendero.user.view.GenericItemCallback;

public class LoadingPresenter implements ListCallback<String> {
    private GenericItemCallback<String> view;
    private Context context;
    private ListCallback request;

    public LoadingPresenter(Context context, GenericItemCallback<String> view) {
        this.context = context;
        this.view = view;
        request = new DeleteMessageRequest(new ResultCallback());
    }

    @Override
    public void onList(String params) {
        view.showLoading(context.getResources().getString(R.string.common_loading_message));
        request.onList(params);
    }

    private class ResultCallback implements com.zendero.user.callback3.ResultCallback<String> {

        @Override
        public void onSuccess(int code, String data) {
            view.hideLoading();
            view.showItem(data);
        }

        @Override
        public void onSuccessMessage(String message) {
            // A success message only hides the loading indicator; the text itself is not
            // displayed.
            view.hideLoading();
        }

        @Override
        public void onError(com.zendero.framework.library.error.ApiError apiError) {
            view.hideLoading();
            view.showApiError(apiError);
        }

        @Override
        public void onFailure(String what) {
            view.hideLoading();
            view.showError(what);
        }
    }
}
