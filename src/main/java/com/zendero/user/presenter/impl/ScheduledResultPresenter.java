/*
 * Submits a booking to the server through AppointmentSubmitRequest and shows the returned
 * ScheduledResultEntity on a ScheduledResultCallback view. submitScheduled and onScheduledUpdate
 * share one path: progress is shown and then saveSchedule is called. All four callback paths hide
 * progress. A success goes to showScheduledResult, messages and failures become toasts, and an
 * ApiError goes to showError.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.R;
import com.zendero.user.bean.ScheduledEntity;
import com.zendero.user.bean.ScheduledResultEntity;
import com.zendero.user.callback.ScheduleCallback;
import com.zendero.user.request.AppointmentSubmitRequest;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.ScheduledCallbackB;
import com.zendero.user.view.ScheduledResultCallback;
import com.zendero.user.presenter.IScheduledPresenter;

/**
 * Function: 提交预约信息
 */
public class ScheduledResultPresenter implements ScheduledCallbackB, IScheduledPresenter {

    /**
     * Typed as ScheduleCallback, so this class calls saveSchedule on it instead of forwarding
     * through its own interface method.
     */
    private ScheduleCallback presenter;
    private ScheduledResultCallback view;
    private Context context;


    public ScheduledResultPresenter(Context context, ScheduledResultCallback view) {
        this.context = context;
        this.view = view;
        presenter = new AppointmentSubmitRequest(new ScheduledSubmitCallback());
    }

    @Override
    public void submitScheduled(ScheduledEntity scheduled) {
        // The presenter-interface entry point reuses the callback path, so progress and submission
        // happen in one place.
        onScheduledUpdate(scheduled);
    }


    @Override
    public void onScheduledUpdate(ScheduledEntity scheduledEntity) {
        view.showProgress(context.getResources().getString(R.string.common_loading_message));
        presenter.saveSchedule(scheduledEntity);
    }

    private class ScheduledSubmitCallback implements ResultCallback<ScheduledResultEntity> {

        @Override
        public void onSuccess(int code, ScheduledResultEntity result) {
            view.hideProgress();
            view.showScheduledResult(result);
        }

        @Override
        public void onSuccessMessage(String message) {
            view.hideProgress();
            // Messages and failures are shown only as toasts, not through the view.
            ToastUtil.show(context, message, false);
        }

        @Override
        public void onFailure(String message) {
            view.hideProgress();
            ToastUtil.show(context, message, false);
        }

        @Override
        public void onError(ApiError error) {
            view.hideProgress();
            view.showError(error);
        }
    }
}
