/*
 * Loads one order's detail from a parameter string and shows it on the order detail view.
 * onTextNotify shows a loading message and starts loadOrder on an OrderDetailRequest. The inner
 * ResultCallback hides the indicator on every outcome. API errors and failures are shown on the
 * view and toasted with the same text, while a success message is only toasted.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.common.ToastUtil;
import com.zendero.user.R;
import com.zendero.user.bean.OrderDetailEntity;
import com.zendero.user.callback.ShareCallback;
import com.zendero.user.request.OrderDetailRequest;
import com.zendero.user.view.OrderDetailView;
import com.zendero.user.presenter.IOrderDetailPresenter;

public class OrderDetailPresenter implements com.zendero.user.callback2.TextCallbackL, IOrderDetailPresenter {

    private Context context;
    private OrderDetailView view;
    private ShareCallback request;

    public OrderDetailPresenter(Context context, OrderDetailView view) {
        this.context = context;
        this.view = view;

        request = new OrderDetailRequest(new ResultCallback());
    }

    @Override
    public void onTextNotify(String params) {
        view.showLoading(context.getResources().getString(R.string.common_loading_message));

        // The params string is passed through unchanged.
        request.loadOrder(params);
    }

    private class ResultCallback implements com.zendero.user.callback3.ResultCallback<OrderDetailEntity> {

        @Override
        public void onSuccess(int code, OrderDetailEntity data) {
            view.hideLoading();
            view.showOrderDetail(data);
        }

        @Override
        public void onSuccessMessage(String message) {
            view.hideLoading();
            ToastUtil.show(context, message, false);
        }

        @Override
        public void onError(com.zendero.framework.library.error.ApiError apiError) {
            view.hideLoading();
            view.showApiError(apiError);
            // The toast reuses the ApiError's own message text after the view has received the
            // error object.
            ToastUtil.show(context, apiError.getErrorMessage(), false);
        }

        @Override
        public void onFailure(String what) {
            view.hideLoading();
            view.showError(what);
            ToastUtil.show(context, what, false);
        }
    }
}
