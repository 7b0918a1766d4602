/*
 * Loads a ZszCardInfoEntity through a ZszCardInfoLoader and shows it on a ZszCardInfoCallback
 * view. loadZszCardInfo, from IZszCardInfoPresenter, delegates to onConfirm from VoidCallbackM,
 * which calls reload on the loader held as a ReloadCallback. No loading message is involved. A
 * successful entity goes only to the view. Success messages, failures and errors are each given to
 * the view and also toasted.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.bean.ZszCardInfoEntity;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.VoidCallbackM;
import com.zendero.user.callback.ReloadCallback;
import com.zendero.user.request.ZszCardInfoLoader;
import com.zendero.user.presenter.IZszCardInfoPresenter;

public class ZszCardInfoPresenter implements VoidCallbackM, IZszCardInfoPresenter {
    private Context context;
    private ReloadCallback presenter;
    /**
     * The view type is written out in full because the inner callback class has the same simple
     * name, ZszCardInfoCallback.
     */
    private com.zendero.user.view.ZszCardInfoCallback view;

    public ZszCardInfoPresenter(Context context, com.zendero.user.view.ZszCardInfoCallback view) {
        this.context = context;
        this.view = view;

        presenter = new ZszCardInfoLoader(new ZszCardInfoCallback());
    }

    @Override
    public void loadZszCardInfo() {
        // Both entry points end in the loader's reload, so the load is started through onConfirm.
        onConfirm();
    }

    @Override
    public void onConfirm() {
        presenter.reload();
    }

    private class ZszCardInfoCallback implements ResultCallback<ZszCardInfoEntity> {
        @Override
        public void onSuccess(int code, ZszCardInfoEntity data) {
            // On success only the view is updated; no toast is shown.
            view.showZszCardInfo(data);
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
