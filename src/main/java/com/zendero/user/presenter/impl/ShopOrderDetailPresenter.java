/*
 * Fetches a payment order's detail for an order id through OrderDetailRequest2 and shows the
 * ShopOrderDetailReqEntity on a ShopOrderDetailCallback view. onTextFilled shows progress with
 * network_loading text before the call. All four callback paths hide it, then show the detail, a
 * message, a failure text or the ApiError.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.R;
import com.zendero.user.bean.ShopOrderDetailReqEntity;
import com.zendero.user.request.OrderDetailRequest2;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.TextCallbackU;
import com.zendero.user.view.ShopOrderDetailCallback;

/**
 * Function: 获取服务端 -支付订单的详情
 */
public class ShopOrderDetailPresenter implements TextCallbackU {
    private ShopOrderDetailCallback view;
    private Context context;
    /**
     * Held as the concrete request class, which this code calls through onTextFilled.
     */
    private OrderDetailRequest2 presenter;


    public ShopOrderDetailPresenter(Context context, ShopOrderDetailCallback view) {
        this.context = context;
        this.view = view;
        presenter = new OrderDetailRequest2(new OrderDetailResultCallback());
    }

    @Override
    public void onTextFilled(String orderId) {
        view.showProgress(context.getString(R.string.network_loading));
        // The order id is forwarded unchanged, with no validation here.
        presenter.onTextFilled(orderId);
    }

    private class OrderDetailResultCallback implements ResultCallback<ShopOrderDetailReqEntity> {

        @Override
        public void onSuccess(int code, ShopOrderDetailReqEntity result) {
            view.hideProgress();
            view.showShopOrderDetail(result);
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
