package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.user.presenter.PayPresenter;
import com.zendero.user.view.PayView;

/**
 * Pays an order from an account; the request is the one of PaymentPresenter2.
 */
public class PayPresenterImpl extends PaymentPresenter2 implements PayPresenter {

	public PayPresenterImpl(Context context, PayView view) {
		super(context, view);
	}

	@Override
	public void pay(int orderType, String orderId, int payType, String outPayAccount) {
		// The order of arguments must stay orderType, orderId, payType, outPayAccount.
		onIntTextIntText(orderType, orderId, payType, outPayAccount);
	}
}
