/*
 * Requests an order count for a type and order number and shows the resulting OrderCountBean on
 * the view. onTextPair forwards both strings to an OrderCountRequest without any loading
 * indicator. The inner ResultCallback shows the count on success and turns messages, API errors
 * and failure text into short toasts.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.common.ToastUtil;
import com.zendero.user.bean.OrderCountBean;
import com.zendero.user.request.OrderCountRequest;
import com.zendero.user.callback2.TextPairCallbackE;
import com.zendero.user.view.OrderCountView;

public class OrderCountPresenter implements TextPairCallbackE {
    private Context context;
    private OrderCountView view;
    /**
     * Held through the same TextPairCallbackE interface this class implements, so the presenter
     * forwards the pair through the identically named method.
     */
    private TextPairCallbackE request;

    public OrderCountPresenter(Context context, OrderCountView view) {
        this.context = context;
        this.view = view;
        request = new OrderCountRequest(new ResultCallback());
    }

    @Override
    public void onTextPair(String type, String orderNumber) {
        request.onTextPair(type, orderNumber);
    }

    private class ResultCallback implements com.zendero.user.callback3.ResultCallback<OrderCountBean> {

        @Override
        public void onSuccess(int code, OrderCountBean data) {
            view.showOrderCount(data);
        }

        @Override
        public void onSuccessMessage(String message) {
            ToastUtil.show(context, message, false);
        }

        @Override
        public void onError(com.zendero.framework.library.error.ApiError apiError) {
            // getErrorMessage is called directly, so this path expects a non-null ApiError.
            ToastUtil.show(context, apiError.getErrorMessage(), false);
        }

        @Override
        public void onFailure(String what) {
            ToastUtil.show(context, what, false);
        }
    }
}
