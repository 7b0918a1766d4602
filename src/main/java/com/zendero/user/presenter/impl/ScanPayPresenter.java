/*
 * Sends a ScanPayBean for scan-to-pay through ScanPayApi and shows the returned ScanPayBean on the
 * view. Progress is shown with network_loading text before the call. All four callback paths hide
 * it first, then show the result, a message, a failure text or an ApiError.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.R;
import com.zendero.user.bean.ScanPayBean;
import com.zendero.user.request.ScanPayApi;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.ScanPayCallback;
import com.zendero.user.presenter.QrCodePresenter;

/**
 * Function: 扫码付款
 */
public class ScanPayPresenter implements ScanPayCallback, QrCodePresenter {

    private ScanPayCallback presenter;
    /**
     * The fully qualified name is needed because the simple name ScanPayCallback is already
     * imported from callback2, the interface this class implements.
     */
    private com.zendero.user.view.ScanPayCallback view;
    private Context context;


    public ScanPayPresenter(Context context, com.zendero.user.view.ScanPayCallback view) {
        this.context = context;
        this.view = view;
        presenter = new ScanPayApi(new ScanPayResultCallback());
    }

    @Override
    public void onScanPay(ScanPayBean scanPayBean) {
        view.showProgress(context.getString(R.string.network_loading));
        // The same bean type is sent to the API and comes back in onSuccess.
        presenter.onScanPay(scanPayBean);
    }

    private class ScanPayResultCallback implements ResultCallback<ScanPayBean> {

        @Override
        public void onSuccess(int code, ScanPayBean result) {
            view.hideProgress();
            view.showScanPay(result);
        }

        @Override
        public void onSuccessMessage(String message) {
            view.hideProgress();
            view.showMessage(message);
        }

        @Override
        public void onFailure(String message) {
            view.hideProgress();
            view.showFailure(message);
        }

        @Override
        public void onError(ApiError error) {
            view.hideProgress();
            view.showError(error);
        }
    }
}
