/*
 * Loads the user account. The no-argument onSuccess from VoidCallbackE starts the request: it
 * shows a loading message and calls onSuccess on UserAccountRequest. Replies arrive in the inner
 * Callback, which hides the loading message and passes the bean, message, failure or error to the
 * matching view method.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.R;
import com.zendero.user.bean.UserAccountBean;
import com.zendero.user.request.UserAccountRequest;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.VoidCallbackE;
import com.zendero.user.view.UserAccountCallback;

public class UserAccountPresenter implements VoidCallbackE {

    private Context context;
    private UserAccountCallback view;
    private UserAccountRequest model;

    public UserAccountPresenter(Context context, UserAccountCallback view) {
        this.context = context;
        this.view = view;
        model = new UserAccountRequest(new Callback());
    }

    @Override
    public void onSuccess() {
        view.showLoading(context.getString(R.string.network_loading));
        model.onSuccess();
    }

    private class Callback implements ResultCallback<UserAccountBean> {

        @Override
        public void onSuccess(int code, UserAccountBean result) {
            view.hideLoading();
            // The bean goes to the view as received, with no check for null.
            view.showUserAccount(result);
        }

        @Override
        public void onSuccessMessage(String message) {
            view.hideLoading();
            view.showMessage(message);
        }

        @Override
        public void onFailure(String message) {
            view.hideLoading();
            view.showFailure(message);
        }

        @Override
        public void onError(ApiError error) {
            view.hideLoading();
            view.showError(error);
        }
    }
}
