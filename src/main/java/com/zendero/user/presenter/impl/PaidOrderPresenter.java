package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.user.presenter.PaidOrderCallback;
import com.zendero.user.view.PaymentView;

/**
 * Submits a paid order (polymerizePayment); the returned order id goes to the payment view. The
 * request is the one of FreeSheetOrderPresenter2.
 */
public class PaidOrderPresenter extends FreeSheetOrderPresenter2 implements PaidOrderCallback {

	/**
	 * Adds nothing; the view must be a PaymentView so the returned order id can reach it.
	 */
	public PaidOrderPresenter(Context context, PaymentView view) {
		super(context, view);
	}
}
