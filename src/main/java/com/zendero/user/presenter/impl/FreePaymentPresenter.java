/*
 * Loads free-payment info without arguments. loadFreePaymentInfo calls onComplete, which starts a
 * FreePaymentInfoRequest. The inner Callback sends each of the four outcomes to the matching view
 * method. No loading indicator is shown or hidden anywhere in this class.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.bean.FreePaymentInfo;
import com.zendero.user.request.FreePaymentInfoRequest;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.VoidCallbackC;
import com.zendero.user.view.FreePaymentView;
import com.zendero.user.presenter.IFreePaymentPresenter;

public class FreePaymentPresenter implements VoidCallbackC, IFreePaymentPresenter {

    private Context context;
    private FreePaymentView view;
    /**
     * Typed as VoidCallbackC, the same interface this presenter implements. The onComplete below
     * therefore forwards to the request, not back into this presenter.
     */
    private VoidCallbackC model;

    public FreePaymentPresenter(Context context, FreePaymentView view) {
        this.context = context;
        this.view = view;
        model = new FreePaymentInfoRequest(new Callback());
    }

    @Override
    public void loadFreePaymentInfo() {
        // Both entry points start exactly one request.
        onComplete();
    }

    @Override
    public void onComplete() {
        model.onComplete();
    }

    private class Callback implements ResultCallback<FreePaymentInfo> {

        @Override
        public void onSuccess(int code, FreePaymentInfo result) {
            view.showFreePaymentInfo(result);
        }

        @Override
        public void onSuccessMessage(String message) {
            view.showMessage(message);
        }

        @Override
        public void onFailure(String message) {
            view.showFailure(message);
        }

        @Override
        public void onError(ApiError error) {
            view.showError(error);
        }
    }
}
