/*
 * Passes a WalletRequestEntity to UserAccountRequest2 through its onList entry. It then reports
 * the account info, a success message, a failure message or an ApiError to the view.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.bean.UserAccountInfoEntity;
import com.zendero.user.bean.WalletRequestEntity;
import com.zendero.user.callback2.ListCallback;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.request.UserAccountRequest2;
import com.zendero.user.view.WalletView;

/**
 * The user's account balances; the result goes to onAccountInfo.
 */
public class WalletPresenterImpl {
    private WalletView view;
    private ListCallback<WalletRequestEntity> model;

    public WalletPresenterImpl(Context context, WalletView view) {
        this.view = view;
        // The model is created once with WalletCallback, so every submit reports through it.
        model = new UserAccountRequest2(new WalletCallback());
    }

    public void submit(WalletRequestEntity request) {
        // No loading indicator is shown; the request starts directly.
        model.onList(request);
    }

    private class WalletCallback implements ResultCallback<UserAccountInfoEntity> {
        @Override
        public void onSuccess(int code, UserAccountInfoEntity data) {
            // The success code is ignored; only the account info reaches the view.
            view.onAccountInfo(data);
        }

        @Override
        public void onSuccessMessage(String msg) {
            view.showSuccessMessage(msg);
        }

        @Override
        public void onFailure(String msg) {
            view.showFailure(msg);
        }

        @Override
        public void onError(ApiError error) {
            view.showApiError(error);
        }
    }
}
