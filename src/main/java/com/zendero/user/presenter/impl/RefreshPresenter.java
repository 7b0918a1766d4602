/*
 * Asks a NotPayOrderCountRequest for a value through onReset and shows the returned string as an
 * alert. Only a successful result reaches the view. Message, error and failure results cause no
 * reaction, and no loading indicator is involved.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.user.request.NotPayOrderCountRequest;
import com.zendero.user.callback2.VoidCallbackI;
import com.zendero.user.view.AlertView;

public class RefreshPresenter implements VoidCallbackI {

    private Context context;
    private AlertView view;
    private VoidCallbackI request;

    public RefreshPresenter(Context context, AlertView view) {
        this.context = context;
        this.view = view;
        request = new NotPayOrderCountRequest(new ResultCallback());
    }

    @Override
    public void onReset() {
        // Forwarded unchanged; the presenter keeps no state between calls.
        request.onReset();
    }

    private class ResultCallback implements com.zendero.user.callback3.ResultCallback<String> {
        @Override
        public void onSuccess(int code, String data) {
            view.showAlert(data);
        }

        @Override
        public void onSuccessMessage(String message) {

        }

        @Override
        public void onError(com.zendero.framework.library.error.ApiError apiError) {

        }

        @Override
        public void onFailure(String what) {

        }
    }
}
