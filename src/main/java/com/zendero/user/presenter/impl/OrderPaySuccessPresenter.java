/*
 * Reports a payment's success details by sending one text value through a PaySuccessRequest and
 * showing the outcome on a PaymentView. onTextSaved shows a loading message and forwards the text.
 * The inner PaySuccessCallback dismisses progress in each branch, passes the OrderPaySuccessEntity
 * to showPaySuccess, and turns messages, failures and API errors into toasts called with true as
 * the last argument.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.user.R;
import com.zendero.user.bean.OrderPaySuccessEntity;
import com.zendero.user.callback2.TextCallbackO;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.request.PaySuccessRequest;
import com.zendero.user.view.PaymentView;
import com.zendero.user.presenter.PayResultCallback;

public class OrderPaySuccessPresenter implements TextCallbackO, PayResultCallback {
	private Context context;
	private PaymentView view;
	private PaySuccessRequest model;

	public OrderPaySuccessPresenter(Context context, PaymentView view) {
		this.context = context;
		this.view = view;
		model = new PaySuccessRequest(new PaySuccessCallback());
	}

	@Override
	public void onTextSaved(String text) {
		view.showProgress(context.getString(R.string.network_loading));
		// The request object receives the text through its own onTextSaved, keeping the same call
		// shape as this presenter.
		model.onTextSaved(text);
	}

	private class PaySuccessCallback implements ResultCallback<OrderPaySuccessEntity> {

		@Override
		public void onSuccess(int requestCode, OrderPaySuccessEntity output) {
			view.dismissProgress();
			view.showPaySuccess(output);
		}

		@Override
		public void onSuccessMessage(String msg) {
			view.dismissProgress();
			ToastUtil.show(context, msg, true);
		}

		@Override
		public void onFailure(String error) {
			view.dismissProgress();
			ToastUtil.show(context, error, true);
		}

		@Override
		public void onError(ApiError error) {
			view.dismissProgress();
			// A null error yields an empty toast text rather than a dereference.
			ToastUtil.show(context, error != null ? error.getMessage() : "", true);
		}

	}
}
