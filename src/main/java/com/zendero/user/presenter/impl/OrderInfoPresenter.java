/*
 * Looks up order info by a text key. onTextChanged forwards the text straight to an
 * OrderByPayNoRequest and changes nothing in the UI first. The inner Callback sends each outcome
 * to the matching OrderInfoView method.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.bean.OrderInfoBean;
import com.zendero.user.request.OrderByPayNoRequest;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.TextCallbackD;
import com.zendero.user.view.OrderInfoView;

public class OrderInfoPresenter implements TextCallbackD {

    private Context context;
    private OrderInfoView view;
    private OrderByPayNoRequest model;

    public OrderInfoPresenter(Context context, OrderInfoView view) {
        this.context = context;
        this.view = view;
        model = new OrderByPayNoRequest(new Callback());
    }

    @Override
    public void onTextChanged(String text) {
        // Because no loading indicator is shown here, none of the callbacks hide one.
        model.onTextChanged(text);
    }

    private class Callback implements ResultCallback<OrderInfoBean> {

        @Override
        public void onSuccess(int code, OrderInfoBean result) {
            // The bean goes to the view as received, with no check for null.
            view.showOrderInfo(result);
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
