/*
 * Forwards an AccountFlowReqEntity to a WalletFlowRequest and relays each of its four result kinds
 * back to a GenericItemCallback view. The requester is built once in the constructor with the
 * inner callback, so every later onList call reuses the same requester and view. No loading
 * message is shown before a request. In every outcome the callback first calls
 * view.onRequestFinished and then passes the item, success message, failure text or ApiError to
 * the matching view method.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.bean.AccountFlowReqEntity;
import com.zendero.user.bean.NewWalletInfoEntity;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.ListCallback;
import com.zendero.user.request.WalletFlowRequest;
import com.zendero.user.view.GenericItemCallback;

public class AccountFlowPresenter2 implements ListCallback<AccountFlowReqEntity> {
    private Context context;
    private GenericItemCallback view;
    private ListCallback presenter;

    public AccountFlowPresenter2(Context context, GenericItemCallback view) {
        this.context = context;
        this.view = view;

        // The requester keeps the inner callback, which reads the outer view field when results
        // arrive.
        presenter = new WalletFlowRequest(new RequestCallback());
    }

    @Override
    public void onList(AccountFlowReqEntity data) {
        // Goes through the raw ListCallback field, so the entity type is not checked against the
        // requester at compile time.
        presenter.onList(data);
    }

    private class RequestCallback implements ResultCallback<Object> {
        @Override
        public void onSuccess(int code, Object data) {
            // In all four outcomes onRequestFinished runs before the specific show call.
            view.onRequestFinished();
            view.showItem(data);
        }

        @Override
        public void onSuccessMessage(String msg) {
            view.onRequestFinished();
            view.showSuccessMessage(msg);
        }

        @Override
        public void onFailure(String msg) {
            view.onRequestFinished();
            view.showFailure(msg);
        }

        @Override
        public void onError(ApiError error) {
            view.onRequestFinished();
            view.showError(error);
        }
    }
}
