/*
 * Asks the server how many seats can be booked at a restaurant, using a ScheduledEntity, through
 * ScheduledCountApi, and shows the count on a CountView. Progress is shown before the call and
 * hidden on all four callback paths.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.R;
import com.zendero.user.bean.ScheduledEntity;
import com.zendero.user.request.ScheduledCountApi;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.ScheduledCallback;
import com.zendero.user.view.CountView;

/**
 * Function: 获取预约此餐厅 餐位数
 */
public class ScheduledPresenter implements ScheduledCallback {

    private ScheduledCallback presenter;
    private CountView view;
    private Context context;


    public ScheduledPresenter(Context context, CountView view) {
        this.context = context;
        this.view = view;
        presenter = new ScheduledCountApi(new ScheduledCountCallback());
    }

    @Override
    public void onScheduled(ScheduledEntity para) {
        view.showProgress(context.getResources().getString(R.string.common_loading_message));
        // The entity is forwarded unchanged, and the count comes back as an Integer in
        // ScheduledCountCallback.
        presenter.onScheduled(para);
    }

    private class ScheduledCountCallback implements ResultCallback<Integer> {

        @Override
        public void onSuccess(int code, Integer result) {
            view.hideProgress();
            // The Integer count is handed to showCount as received.
            view.showCount(result);
        }

        @Override
        public void onSuccessMessage(String message) {
            view.hideProgress();
            // Messages and failures are shown through ToastUtil, not the view, so the view learns
            // of them only through hideProgress. Only ApiError reaches showError.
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
