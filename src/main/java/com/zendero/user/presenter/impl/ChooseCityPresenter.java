/*
 * Loads the city list for a ChooseCityCallback view. onStart shows progress and calls loadCities
 * on a request object whose results reach CityListener. On success the cities are shown; every
 * other outcome both updates the view and shows a short toast with the message.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.R;
import com.zendero.user.bean.ChooseCityEntity;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.StartCallback;

import java.util.List;

public class ChooseCityPresenter implements StartCallback {

    private com.zendero.user.view.ChooseCityCallback view;
    private com.zendero.user.callback.ChooseCityCallback repository;
    private Context context;

    public ChooseCityPresenter(Context context, com.zendero.user.view.ChooseCityCallback view) {
        this.context = context;
        this.view = view;
        repository = new com.zendero.user.request.CityPresenter(new CityListener());
    }

    @Override
    public void onStart() {
        // Uses common_loading_message, where some sibling presenters use network_loading.
        view.showProgress(context.getResources().getString(R.string.common_loading_message));
        repository.loadCities();
    }

    private class CityListener implements ResultCallback<List<ChooseCityEntity>> {
        @Override
        public void onSuccess(int code, List<ChooseCityEntity> data) {
            view.hideProgress();
            view.showCities(data);
        }

        /**
         * A message-only success is handled like a failure: a view error plus a toast.
         */
        @Override
        public void onSuccessMessage(String msg) {
            view.hideProgress();
            view.showError(msg);
            ToastUtil.show(context, msg, false);
        }

        @Override
        public void onFailure(String msg) {
            view.hideProgress();
            view.showFailure(msg);
            ToastUtil.show(context, msg, false);
        }

        @Override
        public void onError(ApiError error) {
            view.hideProgress();
            view.showApiError(error);
            // The ApiError goes to the view whole, while the toast gets only its message.
            ToastUtil.show(context, error.getMessage(), false);
        }
    }
}
