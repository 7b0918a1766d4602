/*
 * Loads an ApplayShowBean through a SaveCardCheckRequest and shows it on an ApplayShowCallback
 * view. The class serves two interfaces. loadApplyShow, from IApplyShowPresenter, only delegates
 * to onEvent from VoidCallbackK, so both entry points run the same steps. Those steps show the
 * network_loading message and start the parameterless request. The inner callback hides the
 * loading and then passes the bean, success message, failure text or ApiError to the matching view
 * method.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.R;
import com.zendero.user.bean.ApplayShowBean;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.VoidCallbackK;
import com.zendero.user.request.SaveCardCheckRequest;
import com.zendero.user.view.ApplayShowCallback;
import com.zendero.user.presenter.IApplyShowPresenter;

public class ApplyShowPresenter implements VoidCallbackK, IApplyShowPresenter {
    private Context context;
    private SaveCardCheckRequest presenter;
    private ApplayShowCallback view;

    public ApplyShowPresenter(Context context, ApplayShowCallback view) {
        this.context = context;
        this.view = view;

        presenter = new SaveCardCheckRequest(new ApplyShowCallback());
    }

    @Override
    public void loadApplyShow() {
        // Delegating keeps a single code path, so changes to the loading or request steps belong
        // in onEvent.
        onEvent();
    }

    @Override
    public void onEvent() {
        view.showLoading(context.getString(R.string.network_loading));
        // Runs after showLoading so that every callback's hideLoading follows it.
        presenter.onEvent();
    }

    private class ApplyShowCallback implements ResultCallback<ApplayShowBean> {
        @Override
        public void onSuccess(int code, ApplayShowBean data) {
            view.hideLoading();
            // The bean goes to the view unchanged.
            view.showApplayShow(data);
        }

        @Override
        public void onSuccessMessage(String msg) {
            view.hideLoading();
            view.showSuccessMessage(msg);
        }

        @Override
        public void onFailure(String msg) {
            view.hideLoading();
            view.showFailure(msg);
        }

        @Override
        public void onError(ApiError error) {
            view.hideLoading();
            view.showError(error);
        }
    }

}
