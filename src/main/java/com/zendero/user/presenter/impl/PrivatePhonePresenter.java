/*
 * Fetches a merchant's protected phone number for an order number through PrivatePhoneRequest and
 * shows it in a GenericItemCallback view. onList shows progress before the call, and all four
 * callback paths hide it. Then a success shows the phone, a failure shows a message, an error goes
 * to showError, and a message-only success shows nothing.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.R;
import com.zendero.user.bean.PrivatePhoneEntity;
import com.zendero.user.request.PrivatePhoneRequest;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.ListCallback;
import com.zendero.user.view.GenericItemCallback;

/**
 * Function: 获取商家安全电话
 */
public class PrivatePhonePresenter implements ListCallback<String> {

    /**
     * Raw type, so the String order number can be forwarded through onList.
     */
    private ListCallback presenter;
    private GenericItemCallback<String> view;
    private Context context;


    public PrivatePhonePresenter(Context context, GenericItemCallback<String> view) {
        this.context = context;
        this.view = view;
        presenter = new PrivatePhoneRequest(new PrivatePhoneCallback());
    }

    @Override
    public void onList(String orderNo) {
        view.showProgress(context.getResources().getString(R.string.common_loading_message));
        presenter.onList(orderNo);
    }

    private class PrivatePhoneCallback implements ResultCallback<PrivatePhoneEntity> {

        @Override
        public void onSuccess(int code, PrivatePhoneEntity result) {
            view.hideProgress();
            // Only the phone field of the returned entity reaches the view.
            view.showItem(result.phone);
        }

        @Override
        public void onSuccessMessage(String message) {
            view.hideProgress();
        }

        @Override
        public void onFailure(String message) {
            view.hideProgress();
            view.showMessage(message);
        }

        @Override
        public void onError(ApiError error) {
            view.hideProgress();
            view.showError(error);
        }
    }
}
