/*
 * Loads a YbzInfoEntity through a YbzInfoLoader and shows it on a YbzInfoCallback view.
 * loadYbzInfo, from IYbzInfoPresenter, delegates to onCancel from VoidCallbackL, which calls
 * refresh on the loader held as a RefreshCallback. No loading message is involved. A successful
 * entity goes only to the view. Success messages, failures and errors are each given to the view
 * and also toasted.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.bean.YbzInfoEntity;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.VoidCallbackL;
import com.zendero.user.callback.RefreshCallback;
import com.zendero.user.request.YbzInfoLoader;
import com.zendero.user.presenter.IYbzInfoPresenter;

public class YbzInfoPresenter implements VoidCallbackL, IYbzInfoPresenter {
    private Context context;
    private RefreshCallback presenter;
    /**
     * The view type is written out in full because the inner callback class has the same simple
     * name, YbzInfoCallback.
     */
    private com.zendero.user.view.YbzInfoCallback view;

    public YbzInfoPresenter(Context context, com.zendero.user.view.YbzInfoCallback view) {
        this.context = context;
        this.view = view;

        presenter = new YbzInfoLoader(new YbzInfoCallback());
    }

    @Override
    public void loadYbzInfo() {
        // Both entry points end in the loader's refresh, so the load is started through onCancel.
        onCancel();
    }

    @Override
    public void onCancel() {
        presenter.refresh();
    }

    private class YbzInfoCallback implements ResultCallback<YbzInfoEntity> {
        @Override
        public void onSuccess(int code, YbzInfoEntity data) {
            // On success only the view is updated; no toast is shown.
            view.showYbzInfo(data);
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
