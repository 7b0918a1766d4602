package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.user.view.OrderDetailView;

/**
 * Order detail by order id (loadOrderDetail); the request is the one of OrderDetailPresenter.
 */
public class OrderDetailPresenterImpl extends OrderDetailPresenter {

    /**
     * Only gives OrderDetailPresenter a concrete type; it adds nothing.
     */
    public OrderDetailPresenterImpl(Context context, OrderDetailView view) {
        super(context, view);
    }
}
