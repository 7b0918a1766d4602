/*
 * Sends an application status update with loading shown, then hides loading and reports the
 * response. A returned result and a success message both go to showMessage, a failure to
 * showFailure, and an API error to showError.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.R;
import com.zendero.user.callback.RechargeCallback;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.presenter.ApprovalPresenter;
import com.zendero.user.request.ApplyStatusRequest;
import com.zendero.user.view.ApprovalView;

/**
 * Moves an application from its current status (applyType) to the chosen one (action).
 */
public class ApprovalPresenterImpl implements ApprovalPresenter {
    private Context context;
    private ApprovalView view;
    private RechargeCallback model;

    public ApprovalPresenterImpl(Context context, ApprovalView view) {
        this.context = context;
        this.view = view;
        // The request object is built once with this presenter's callback, so repeated approve
        // calls all report through ApprovalCallback.
        model = new ApplyStatusRequest(new ApprovalCallback());
    }

    @Override
    public void approve(String applyId, String applyType, String action) {
        view.showLoading(context.getString(R.string.network_loading));
        // Arguments pass through unchanged and in the same order: application id, current type,
        // chosen action.
        model.updateApplyStatus(applyId, applyType, action);
    }

    private class ApprovalCallback implements ResultCallback<String> {
        @Override
        public void onSuccess(int code, String result) {
            // The success code is ignored, and the result string is shown like any other message.
            view.hideLoading();
            view.showMessage(result);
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
