/*
 * Passes a CommonRequestBean to a WithdrawApplier and reports the String reply on a
 * GenericItemCallback view. onList shows the network_loading message before forwarding the bean,
 * and each of the four callback outcomes hides it before calling the matching view method. Nothing
 * is toasted. The success string, success message, failure and ApiError all go to the view, so
 * display of each is left to the view.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.R;
import com.zendero.user.bean.CommonRequestBean;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.ListCallback;
import com.zendero.user.request.WithdrawApplier;
import com.zendero.user.view.GenericItemCallback;

public class PaymentQueryPresenter implements ListCallback<CommonRequestBean> {
    private Context context;
    private GenericItemCallback view;
    private ListCallback presenter;

    public PaymentQueryPresenter(Context context, GenericItemCallback view) {
        this.context = context;
        this.view = view;

        presenter = new WithdrawApplier(new StringCallback());
    }

    @Override
    public void onList(CommonRequestBean data) {
        view.showLoading(context.getString(R.string.network_loading));
        // Goes through the raw ListCallback field, so the bean's type is not checked against the
        // requester at compile time.
        presenter.onList(data);
    }

    private class StringCallback implements ResultCallback<String> {
        @Override
        public void onSuccess(int code, String data) {
            view.hideLoading();
            // The reply String itself is passed as the item.
            view.showItem(data);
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
