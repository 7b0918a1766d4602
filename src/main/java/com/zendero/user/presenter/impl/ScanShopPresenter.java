/*
 * Submits a scanned store-entry code to the server through ScanShopApi and shows the
 * ScanShopResult on a ScanShopCallback view. onTextScanned shows progress with network_loading
 * text before forwarding the string. All four callback paths hide progress, then show the result,
 * a message, a failure text or the ApiError.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.R;
import com.zendero.user.bean.ScanShopResult;
import com.zendero.user.request.ScanShopApi;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.TextCallbackS;
import com.zendero.user.view.ScanShopCallback;

/**
 * Function: 扫码进店提交给服务器
 */
public class ScanShopPresenter implements TextCallbackS {

    /**
     * The request is typed by the same TextCallbackS interface this presenter implements, so
     * onTextScanned is forwarded unchanged.
     */
    private TextCallbackS presenter;
    private ScanShopCallback view;
    private Context context;


    public ScanShopPresenter(Context context, ScanShopCallback view) {
        this.context = context;
        this.view = view;
        presenter = new ScanShopApi(new ScanShopResultCallback());
    }

    @Override
    public void onTextScanned(String orderNo) {
        view.showProgress(context.getString(R.string.network_loading));
        // The scanned string is passed through as-is, with no null or empty check here.
        presenter.onTextScanned(orderNo);
    }

    private class ScanShopResultCallback implements ResultCallback<ScanShopResult> {

        @Override
        public void onSuccess(int code, ScanShopResult result) {
            view.hideProgress();
            view.showScanShop(result);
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
