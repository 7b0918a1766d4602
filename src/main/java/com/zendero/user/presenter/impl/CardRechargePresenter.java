/*
 * Drives a card recharge for a StatusMessageView: rechargeCard and onResult show a loading
 * message, then pass the bean to a request object built in the constructor. Results come back
 * through RechargeListener, which hides loading before showing the outcome: a status message on
 * success, an error for a message-only success, a failure text, or an ApiError.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.R;
import com.zendero.user.bean.CardRechargeBean;

import com.zendero.user.callback2.ResultCallback;
import com.zendero.user.view.StatusMessageView;

public class CardRechargePresenter implements ResultCallback<CardRechargeBean> {

    private StatusMessageView view;
    /**
     * Raw type, so onResult passes the bean on without a compile-time type check.
     */
    private ResultCallback repository;
    private Context context;

    public CardRechargePresenter(Context context, StatusMessageView view) {
        this.context = context;
        this.view = view;
        // The request-layer class shares this class's simple name, hence the full package path.
        repository = new com.zendero.user.request.CardRechargePresenter(new RechargeListener());
    }

    public void rechargeCard(CardRechargeBean cardRechargeBean) {
        // Same path as onResult; a public entry point for callers.
        onResult(cardRechargeBean);
    }

    @Override
    public void onResult(CardRechargeBean cardRechargeBean) {
        view.showLoading(context.getString(R.string.network_loading));
        repository.onResult(cardRechargeBean);
    }

    /**
     * Each of the four branches calls hideLoading before anything else, matching the showLoading
     * in onResult.
     */
    private class RechargeListener implements com.zendero.user.callback3.ResultCallback<String> {

        @Override
        public void onSuccess(int apiCode, String baseResponse) {
            view.hideLoading();
            view.showStatusMessage(baseResponse);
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
