/*
 * Loads the unread message count for a credential string and shows it on the reminder view, but
 * only while the application reports a login. Both request and onTextAvailable lead to the same
 * check and call. Only a successful result reaches the view. Message, error and failure results
 * cause no reaction, and no loading indicator is used.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.user.MyApplication;
import com.zendero.user.callback.InviteCallback;
import com.zendero.user.request.UnreadMessageCountRequest;
import com.zendero.user.view.ReminderView;
import com.zendero.user.presenter.ILoginGuardPresenter;

public class LoginGuardPresenter implements com.zendero.user.callback2.TextCallbackK, ILoginGuardPresenter {

    private Context context;
    private ReminderView view;
    private InviteCallback request;

    public LoginGuardPresenter(Context context, ReminderView view) {
        this.context = context;
        this.view = view;

        request = new UnreadMessageCountRequest(new ResultCallback());
    }

    @Override
    public void request(String value) {
        // Delegates here so both entry points share the login check.
        onTextAvailable(value);
    }

    @Override
    public void onTextAvailable(String orderNumberCredential) {
        // isLogin is read at call time. When it is false, nothing is sent and the view is not
        // notified.
        if (MyApplication.isLogin)
            request.loadUnreadMessageCount(orderNumberCredential);
    }

    private class ResultCallback implements com.zendero.user.callback3.ResultCallback<String> {

        @Override
        public void onSuccess(int code, String data) {
            view.showUnreadMessageCount(data);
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
