package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.user.presenter.BalancePresenter;
import com.zendero.user.view.BalanceView;

/**
 * Pay types of an order; the request is the one of PayTypeSelectPresenter.
 */
public class BalancePresenterImpl extends PayTypeSelectPresenter implements BalancePresenter {

	public BalancePresenterImpl(Context context, BalanceView view) {
		super(context, view);
	}

	@Override
	public void query(String orderId) {
		// onTextCleared of PayTypeSelectPresenter sends the pay type request for this order id.
		onTextCleared(orderId);
	}
}
