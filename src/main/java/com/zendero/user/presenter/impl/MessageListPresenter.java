/*
 * Combines two requests. onTwoTextsTwoFlags loads message history for an account through
 * MessageHistoryRequest, and onTextPair marks messages read through MarkMessagesReadRequest. For
 * the history path, loading is shown and hidden on messageView while results go to view.
 * MessageCallback passes the refresh flag saved by the last onTwoTextsTwoFlags call along with the
 * message. The mark-read path uses StringCallback, which reports only success data and failure
 * text, both to messageView.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.user.R;
import com.zendero.user.bean.MessageBean;
import com.zendero.user.callback.FeedbackCallback;
import com.zendero.user.callback.ReportCallback;
import com.zendero.user.request.MarkMessagesReadRequest;
import com.zendero.user.request.MessageHistoryRequest;
import com.zendero.user.callback2.TextPairCallbackD;
import com.zendero.user.callback2.TwoTextTwoFlagCallbackC;
import com.zendero.user.view.FailureView;
import com.zendero.user.view.MessageListView;

public class MessageListPresenter implements TwoTextTwoFlagCallbackC, TextPairCallbackD {

    private Context context;
    private MessageListView view;
    /**
     * Owns the loading indicator for the history request and receives the results of the mark-read
     * request.
     */
    private FailureView messageView;
    private ReportCallback messageRequest;
    private FeedbackCallback loginRequest;
    /**
     * Overwritten on every history call, so a result carries the flag of the latest call made
     * before it arrived.
     */
    private boolean refreshOnSuccess;

    public MessageListPresenter(Context context, MessageListView view, FailureView messageView) {
        this.context = context;
        this.view = view;
        this.messageView = messageView;

        messageRequest = new MessageHistoryRequest(new MessageCallback());
        loginRequest = new MarkMessagesReadRequest(new StringCallback());
    }

    @Override
    public void onTextPair(String type, String content) {
        // No loading indicator is shown for marking messages read, and StringCallback never hides
        // one.
        loginRequest.markMessagesRead(type, content);
    }

    @Override
    public void onTwoTextsTwoFlags(String userAccount, String password, boolean refreshOnSuccess, boolean showLoading) {
        this.refreshOnSuccess = refreshOnSuccess;
        if (showLoading) {
            messageView.showLoading(context.getResources().getString(R.string.common_loading_message));
        }
        messageRequest.loadMessageHistory(userAccount, password);
    }

    private class MessageCallback implements com.zendero.user.callback3.ResultCallback<MessageBean> {

        @Override
        public void onSuccess(int code, MessageBean message) {
            messageView.hideLoading();
            view.showMessageItem(message, refreshOnSuccess);
        }

        @Override
        public void onSuccessMessage(String successMessage) {
            // A plain success message only hides the loading indicator.
            messageView.hideLoading();
        }

        @Override
        public void onError(com.zendero.framework.library.error.ApiError apiError) {
            messageView.hideLoading();
            view.showApiError(apiError);
        }

        @Override
        public void onFailure(String what) {
            messageView.hideLoading();
            com.zendero.framework.library.error.ApiError error = new com.zendero.framework.library.error.ApiError();
            error.setErrorMessage(what);
            view.showError(what);
        }
    }

    private class StringCallback implements com.zendero.user.callback3.ResultCallback<String> {

        @Override
        public void onSuccess(int code, String data) {
            // Success data from the mark-read request is passed to showFailure on messageView.
            messageView.showFailure(data);
        }

        @Override
        public void onSuccessMessage(String message) {

        }

        @Override
        public void onError(com.zendero.framework.library.error.ApiError apiError) {

        }

        @Override
        public void onFailure(String errorMessage) {
            messageView.showError(errorMessage);
        }
    }
}
