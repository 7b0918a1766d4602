/*
 * Fetches an account balance for a CheckBalanceCallback view: onError takes an account number and
 * hands it to the request object's checkBalance, and BalanceListener maps the outcome onto the
 * view.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.bean.CheckBalanceEntity;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.ErrorCallback;

public class CheckBalancePresenter implements ErrorCallback {

    private com.zendero.user.view.CheckBalanceCallback view;
    private com.zendero.user.callback.CheckBalanceCallback repository;
    private Context context;

    public CheckBalancePresenter(Context context, com.zendero.user.view.CheckBalanceCallback view) {
        this.context = context;
        this.view = view;
        repository = new com.zendero.user.request.CheckBalancePresenter(new BalanceListener());
    }

    @Override
    public void onError(String accountNumber) {
        // The String parameter is the account number, not an error text; no loading is shown
        // before the request starts.
        repository.checkBalance(accountNumber);
    }

    /**
     * Each branch hides loading first, then passes data, failure text or the ApiError to the view.
     */
    private class BalanceListener implements ResultCallback<CheckBalanceEntity> {
        @Override
        public void onSuccess(int code, CheckBalanceEntity data) {
            view.hideLoading();
            view.showCheckBalance(data);
        }

        /**
         * A message-only success hides loading and reports nothing to the view, so the message
         * text is dropped.
         */
        @Override
        public void onSuccessMessage(String msg) {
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
            view.showApiError(error);
        }
    }
}
