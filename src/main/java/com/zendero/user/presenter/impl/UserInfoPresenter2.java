/*
 * Loads a user by name and shows the resulting UserEntity on a UserEntityCallback view.
 * onTextChosen passes the name straight to the TokenLoginRequest, with no progress dialog.
 * UserInfoCallback routes the outcome. Success shows the user and a message-only success shows a
 * toast. Failure both tells the view and toasts the same message, and an error goes to
 * showApiError.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.db.entity.UserEntity;
import com.zendero.user.callback.VerifyCodeCallback;
import com.zendero.user.request.TokenLoginRequest;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.TextCallbackY;
import com.zendero.user.view.UserEntityCallback;
import com.zendero.user.presenter.IUserInfoPresenter;
import com.zendero.user.presenter.AccountInfoPresenter;

/**
 * 展示换绑用户
 */
public class UserInfoPresenter2 implements TextCallbackY, IUserInfoPresenter, AccountInfoPresenter {

    private Context context;
    /**
     * Built in the constructor with UserInfoCallback; loadUser is the only call made on it.
     */
    private VerifyCodeCallback request;
    private UserEntityCallback view;

    public UserInfoPresenter2(Context context, UserEntityCallback view) {
        this.context = context;
        this.view = view;
        request = new TokenLoginRequest(new UserInfoCallback());
    }

    //用户信息展示
    @Override
    public void onTextChosen(String userName) {
        request.loadUser(userName);
    }

    //callback
    private class UserInfoCallback implements ResultCallback<UserEntity> {

        @Override
        public void onSuccess(int requestCode, UserEntity value) {
            view.showUser(value);
        }

        @Override
        public void onSuccessMessage(String message) {
            ToastUtil.show(context, message, false);
        }

        @Override
        public void onFailure(String message) {
            view.showFailure(message);
            ToastUtil.show(context, message, false);
        }

        @Override
        public void onError(ApiError error) {
            view.showApiError(error);
        }

    }

}
