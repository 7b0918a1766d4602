/*
 * Submits an order-info bean through an OrderInfoSubmitter and shows the returned string as a
 * single item. onList shows a loading message first, then forwards the bean. The inner
 * ResultCallback hides the indicator on every outcome and sends the data, message, API error or
 * failure text to the matching view method.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.user.R;
import com.zendero.user.bean.CommonRequestBean;
import com.zendero.user.request.OrderInfoSubmitter;
import com.zendero.user.callback2.ListCallback;
import com.zendero.user.view.GenericItemCallback;

public class CommonRequestPresenter3 implements ListCallback<CommonRequestBean> {
    private GenericItemCallback view;
    private ListCallback request;
    private Context context;

    public CommonRequestPresenter3(Context context, GenericItemCallback view) {
        this.context = context;
        this.view = view;
        request = new OrderInfoSubmitter(new ResultCallback());
    }

    @Override
    public void onList(CommonRequestBean person) {
        // The loading text comes from the network_loading string resource, so the stored context
        // must be able to resolve it.
        view.showLoading(context.getString(R.string.network_loading));
        request.onList(person);
    }

    private class ResultCallback implements com.zendero.user.callback3.ResultCallback<String> {

        @Override
        public void onSuccess(int code, String data) {
            view.hideLoading();
            view.showItem(data);
        }

        @Override
        public void onSuccessMessage(String message) {
            view.hideLoading();
            view.showMessage(message);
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
