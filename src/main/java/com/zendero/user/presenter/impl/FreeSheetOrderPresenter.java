/*
 * Submits a free-sheet order. onFreeSheetOrder shows a loading message and hands the order entity
 * to a FreeSheetOrderRequest, which replies through the inner Callback. Every outcome hides the
 * loading message before passing its data to the view. A success delivers the returned string to
 * showFreeOrderId.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.R;
import com.zendero.user.bean.FreeSheetOrderEntity;
import com.zendero.user.request.FreeSheetOrderRequest;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.FreeSheetOrderCallback;
import com.zendero.user.view.PaymentView;

public class FreeSheetOrderPresenter implements FreeSheetOrderCallback {

    private Context context;
    private PaymentView view;
    /**
     * Declared with the interface this presenter also implements. The call below goes to the
     * request object, not recursively into this presenter.
     */
    private FreeSheetOrderCallback model;

    public FreeSheetOrderPresenter(Context context, PaymentView view) {
        this.context = context;
        this.view = view;
        model = new FreeSheetOrderRequest(new Callback());
    }

    @Override
    public void onFreeSheetOrder(FreeSheetOrderEntity order) {
        view.showLoading(context.getString(R.string.network_loading));
        model.onFreeSheetOrder(order);
    }

    private class Callback implements ResultCallback<String> {

        @Override
        public void onSuccess(int code, String result) {
            view.hideLoading();
            // The result string is passed on unchanged; this class does not check it for null or
            // empty.
            view.showFreeOrderId(result);
        }

        @Override
        public void onSuccessMessage(String message) {
            view.hideLoading();
            view.showMessage(message);
        }

        @Override
        public void onFailure(String message) {
            view.hideLoading();
            view.showFailure(message);
        }

        @Override
        public void onError(ApiError error) {
            view.hideLoading();
            view.showError(error);
        }
    }
}
