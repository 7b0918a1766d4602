package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.user.presenter.CouponPresenter;
import com.zendero.user.view.OrderDetailView;

/**
 * Order detail with its coupon amounts; the request is the one of OrderDetailPresenter.
 */
public class CouponPresenterImpl extends OrderDetailPresenter implements CouponPresenter {

    public CouponPresenterImpl(Context context, OrderDetailView view) {
        super(context, view);
    }

    @Override
    public void loadOrderDetail(String orderId) {
        // onTextNotify of OrderDetailPresenter sends the detail request; this method only gives it
        // the interface name.
        onTextNotify(orderId);
    }
}
