/*
 * Shows progress, passes amount, product info and order serial to the pay order model, and hides
 * progress before reporting any of the four callback outcomes to the view.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.R;
import com.zendero.user.callback.PayOrderCallback;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.presenter.AlipayPresenter;
import com.zendero.user.request.PayOrderPresenter;
import com.zendero.user.view.AlipayView;

/**
 * Creates the Alipay order string; the string goes to showMessage, which starts the Alipay call.
 */
public class AlipayPresenterImpl implements AlipayPresenter {
	private Context context;
	private AlipayView view;
	private PayOrderCallback model;

	public AlipayPresenterImpl(Context context, AlipayView view) {
		this.context = context;
		this.view = view;
		// The model gets its callback at construction, so every response of this presenter flows
		// through AlipayCallback.
		model = new PayOrderPresenter(new AlipayCallback());
	}

	@Override
	public void requestAlipayOrder(String amount, String productInfo, String orderSerial) {
		view.showProgress(context.getString(R.string.network_loading));
		model.submitPayOrder(amount, productInfo, orderSerial);
	}

	/**
	 * Every branch hides progress first, so the dialog opened in requestAlipayOrder closes
	 * whatever the outcome; the code passed to onSuccess is ignored.
	 */
	private class AlipayCallback implements ResultCallback<String> {
		@Override
		public void onSuccess(int code, String orderInfo) {
			view.hideProgress();
			view.showMessage(orderInfo);
		}

		@Override
		public void onSuccessMessage(String message) {
			view.hideProgress();
			view.showSuccessMessage(message);
		}

		@Override
		public void onFailure(String message) {
			view.hideProgress();
			view.showFailure(message);
		}

		@Override
		public void onError(ApiError error) {
			view.hideProgress();
			view.showApiError(error);
		}
	}
}
