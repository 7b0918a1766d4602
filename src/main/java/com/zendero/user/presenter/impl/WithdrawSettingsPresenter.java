/*
 * Loads, saves and updates withdraw settings through a WithdrawSettingsRepo and reports each
 * outcome on a WithdrawView. The three entry points map one to one onto the repo: onWithdrawEmpty
 * loads, onWithdrawSettings saves and onWithdrawSettingsUpdated updates. The repo is built with
 * three callbacks: one receives the loaded WithdrawSettingsEntity, and two String callbacks tell
 * the view on success that settings were saved or updated. No loading message is used. In all
 * three callbacks, every non-success outcome goes both to the view and to a toast.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.bean.WithdrawSettingsEntity;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.WithdrawSettingsCallback;

import com.zendero.user.request.WithdrawSettingsRepo;
import com.zendero.user.view.WithdrawView;

public class WithdrawSettingsPresenter implements WithdrawSettingsCallback {
    /**
     * The field uses the WithdrawSettingsCallback from the callback package, while the class
     * implements the callback2 interface of the same simple name, so the full name keeps the two
     * apart.
     */
    private com.zendero.user.callback.WithdrawSettingsCallback presenter;
    private WithdrawView view;
    private Context context;

    public WithdrawSettingsPresenter(Context context, WithdrawView view) {
        this.context = context;
        this.view = view;

        // Order is entity callback, then the save-reporting SettingsCallback, then the
        // update-reporting WithdrawCallback. The last two share a type, so the compiler cannot
        // catch a swap between them.
        presenter = new WithdrawSettingsRepo(new WithdrawSettingsEntityCallback(), new SettingsCallback(), new WithdrawCallback());
    }

    @Override
    public void onWithdrawEmpty() {
        // Loading takes no argument; the loaded entity arrives at WithdrawSettingsEntityCallback.
        presenter.loadSettings();
    }

    @Override
    public void onWithdrawSettings(WithdrawSettingsEntity withdrawSettings) {
        // Save and update pass the same entity type and differ only in the repo method called and
        // the callback that reports the result.
        presenter.saveSettings(withdrawSettings);
    }

    @Override
    public void onWithdrawSettingsUpdated(WithdrawSettingsEntity withdrawSettings) {
        presenter.updateSettings(withdrawSettings);
    }

    private class WithdrawCallback implements ResultCallback<String> {
        @Override
        public void onSuccess(int code, String data) {
            // A successful update is reported to the view, ignoring the returned data.
            view.showWithdrawSettingsUpdated();
        }

        @Override
        public void onSuccessMessage(String msg) {
            view.showSuccessMessage(msg);
            // The message is reported twice: to the view and as a toast.
            ToastUtil.show(context, msg, false);
        }

        @Override
        public void onFailure(String msg) {
            view.showFailure(msg);
            ToastUtil.show(context, msg, false);
        }

        @Override
        public void onError(ApiError error) {
            view.showError(error);
            ToastUtil.show(context, error.getErrorMessage(), false);
        }
    }
    
    private class SettingsCallback implements ResultCallback<String> {
        @Override
        public void onSuccess(int code, String data) {
            // A successful save is reported to the view, ignoring the returned data.
            view.showWithdrawSettingsSaved();
        }

        @Override
        public void onSuccessMessage(String msg) {
            view.showSuccessMessage(msg);
            // Same double reporting as the update callback: view first, then toast.
            ToastUtil.show(context, msg, false);
        }

        @Override
        public void onFailure(String msg) {
            view.showFailure(msg);
            ToastUtil.show(context, msg, false);
        }

        @Override
        public void onError(ApiError error) {
            view.showError(error);
            ToastUtil.show(context, error.getErrorMessage(), false);
        }
    }
    
    private class WithdrawSettingsEntityCallback implements ResultCallback<WithdrawSettingsEntity> {
        @Override
        public void onSuccess(int code, WithdrawSettingsEntity data) {
            // The loaded entity goes to the view, and no toast is shown on success.
            view.showWithdrawSettings(data);
        }

        @Override
        public void onSuccessMessage(String msg) {
            view.showSuccessMessage(msg);
            ToastUtil.show(context, msg, false);
        }

        @Override
        public void onFailure(String msg) {
            view.showFailure(msg);
            ToastUtil.show(context, msg, false);
        }

        @Override
        public void onError(ApiError error) {
            view.showError(error);
            // The error object goes to the view, while only its message text is toasted.
            ToastUtil.show(context, error.getErrorMessage(), false);
        }
    }
}
