/*
 * Loads the user flag. The no-argument onFailure from VoidCallbackF starts the request: it shows a
 * loading message and calls onFailure on UserFlagRequest. The inner Callback hides the loading
 * message on every outcome. Only a success reaches the view's own method; the other outcomes
 * become toasts.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.R;
import com.zendero.user.bean.UserFlag;
import com.zendero.user.request.UserFlagRequest;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.VoidCallbackF;
import com.zendero.user.view.UserFlagView;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.user.presenter.MealPresenter;

public class UserFlagPresenter implements VoidCallbackF, MealPresenter {

    private Context context;
    private UserFlagView view;
    private UserFlagRequest model;

    public UserFlagPresenter(Context context, UserFlagView view) {
        this.context = context;
        this.view = view;
        model = new UserFlagRequest(new Callback());
    }

    @Override
    public void onFailure() {
        view.showLoading(context.getString(R.string.network_loading));
        model.onFailure();
    }

    private class Callback implements ResultCallback<UserFlag> {

        @Override
        public void onSuccess(int code, UserFlag result) {
            view.hideLoading();
            // The flag goes to the view as received, with no check for null.
            view.showUserFlag(result);
        }

        @Override
        public void onSuccessMessage(String message) {
            view.hideLoading();
            ToastUtil.show(context, message);
        }

        @Override
        public void onFailure(String message) {
            view.hideLoading();
            ToastUtil.show(context, message);
        }

        @Override
        public void onError(ApiError error) {
            view.hideLoading();
            // A null error falls back to a fixed text, so getMessage is never called on null.
            ToastUtil.show(context, error == null ? "请求失败" : error.getMessage());
        }
    }
}
