/*
 * checkBalance forwards the order id to the inherited onError entry point. onPlayerReady builds a
 * new PaymentRequest on every call and reports its pay type list, failure message or ApiError to
 * the view.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.bean.PayTypeEntity;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.presenter.PayTypePresenter;
import com.zendero.user.request.PaymentRequest;
import com.zendero.user.view.BalanceView;

import java.util.List;

/**
 * Balance check of an order (the request of CheckBalancePresenter) and the user's pay types.
 */
public class PayTypePresenterImpl extends CheckBalancePresenter implements PayTypePresenter {
    /**
     * Kept as the concrete BalanceView so the pay type callback can call showPayTypes on it.
     */
    private BalanceView view;

    public PayTypePresenterImpl(Context context, BalanceView view) {
        super(context, view);
        this.view = view;
    }

    @Override
    public void checkBalance(String orderId) {
        onError(orderId);
    }

    @Override
    public void onPlayerReady() {
        // Only the middle constructor argument is given; the other two are null.
        new PaymentRequest(null, new PayTypeCallback(), null).loadPayTypes();
    }

    private class PayTypeCallback implements ResultCallback<List<PayTypeEntity>> {
        @Override
        public void onSuccess(int code, List<PayTypeEntity> payTypes) {
            view.showPayTypes(payTypes);
        }

        /**
         * A success message on its own produces no view update.
         */
        @Override
        public void onSuccessMessage(String message) {
        }

        @Override
        public void onFailure(String message) {
            view.showFailure(message);
        }

        @Override
        public void onError(ApiError error) {
            view.showApiError(error);
        }
    }
}
