/*
 * Runs two phone-code requests for an ErrorHintView2: onMessage sends a code for a connect code,
 * and onMessagePair checks a phone and code. Both show loading, then call PhoneCodePresenter,
 * whose two listeners each hide loading in every branch and report to the view; they differ only
 * in their success call.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.R;
import com.zendero.user.callback.PhoneCodeCallback;
import com.zendero.user.request.PhoneCodePresenter;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.PairMessageCallback;
import com.zendero.user.view.ErrorHintView2;

/**
 * Two listeners: PairSecondaryListener handles verifyPhoneCode results, PairPrimaryListener
 * handles sendPhoneCode results, going by the constructor argument order.
 */
public class PairRequestPresenter implements PairMessageCallback {

    private ErrorHintView2 view;
    /**
     * Only sendPhoneCode and verifyPhoneCode are called on it.
     */
    private PhoneCodeCallback repository;
    private Context context;

    public PairRequestPresenter(Context context, ErrorHintView2 view) {
        this.context = context;
        this.view = view;
        // Argument order sets which listener gets which response; swapping them sends results to
        // onCodeChecked instead of showMessage and back.
        repository = new PhoneCodePresenter(new PairSecondaryListener(), new PairPrimaryListener());
    }

    @Override
    public void onMessagePair(String phone, String phoneCode) {
        // The verify path uses network_loading while the send path uses common_loading_message,
        // two different string resources.
        view.showLoading(context.getString(R.string.network_loading));
        repository.verifyPhoneCode(phone, phoneCode);
    }

    @Override
    public void onMessage(String connectCode) {
        // Loading is shown before the send so every listener branch has a spinner to hide.
        view.showLoading(context.getResources().getString(R.string.common_loading_message));
        repository.sendPhoneCode(connectCode);
    }

    /**
     * Package-private, unlike its sibling listener, so code in the same package can name it.
     */
    class PairSecondaryListener implements ResultCallback<String> {

        @Override
        public void onSuccess(int apiCode, String baseResponse) {
            view.hideLoading();
            // The code check's answer, not a message.
            view.onCodeChecked(baseResponse);
        }

        /**
         * The failure branches match PairPrimaryListener's exactly: error, failure or ApiError
         * after hiding loading.
         */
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

    private class PairPrimaryListener implements ResultCallback<String> {
        @Override
        public void onSuccess(int code, String baseResponse) {
            view.hideLoading();
            // A code-send success is shown as a message.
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
