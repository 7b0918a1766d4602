/*
 * Forwards a WalletRequestEntity to a UserAccountRequest2 and shows the UserAccountInfoEntity it
 * returns on a GenericItemCallback view. onList stores the entity in the request field and passes
 * it on without showing a loading message. The inner RequestCallback still calls hideLoading
 * before each of its four outcomes. Success data, success messages, failures and errors all go to
 * the view.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.bean.UserAccountInfoEntity;
import com.zendero.user.bean.WalletRequestEntity;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.ListCallback;
import com.zendero.user.request.UserAccountRequest2;
import com.zendero.user.view.GenericItemCallback;

public class WalletRequestPresenter implements ListCallback<WalletRequestEntity> {
    private ListCallback presenter;
    private GenericItemCallback view;
    private Context context;
    private WalletRequestEntity request;

    public WalletRequestPresenter(Context context, GenericItemCallback view) {
        this.context = context;
        this.view = view;

        presenter = new UserAccountRequest2(new RequestCallback());
    }

    @Override
    public void onList(WalletRequestEntity request) {
        // Keeps only the latest entity; each call replaces the previous one.
        this.request = request;
        presenter.onList(request);
    }

    class RequestCallback implements ResultCallback<UserAccountInfoEntity> {
        @Override
        public void onSuccess(int code, UserAccountInfoEntity data) {
            view.hideLoading();
            // The account info object goes to showItem as it came from the requester.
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
