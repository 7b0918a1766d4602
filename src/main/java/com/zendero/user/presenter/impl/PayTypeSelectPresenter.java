/*
 * Fetches the pay types for one order and shows them on a PaymentTypeView. onTextCleared shows a
 * loading message and passes the text as the order key to the request's loadPayTypesByOrder. The
 * inner PayTypeSelectCallback dismisses progress in every branch; the list goes to showPayTypes,
 * failures and API errors to their view methods, and success messages are dropped after the
 * dismissal.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.R;
import com.zendero.user.bean.PayTypeEntity;
import com.zendero.user.callback.LogoutCallback;
import com.zendero.user.callback2.TextCallbackP;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.request.PayTypeByOrderRequest;
import com.zendero.user.view.PaymentTypeView;

import java.util.List;

/**
 * Fetches pay types for an order through the request's loadPayTypesByOrder.
 */
public class PayTypeSelectPresenter implements TextCallbackP {
	private Context context;
	private PaymentTypeView view;
	private LogoutCallback model;

	public PayTypeSelectPresenter(Context context, PaymentTypeView view) {
		this.context = context;
		this.view = view;
		// Held through the LogoutCallback type, which is the type that declares
		// loadPayTypesByOrder for this call.
		model = new PayTypeByOrderRequest(new PayTypeSelectCallback());
	}

	@Override
	public void onTextCleared(String text) {
		view.showProgress(context.getString(R.string.network_loading));
		model.loadPayTypesByOrder(text);
	}

	private class PayTypeSelectCallback implements ResultCallback<List<PayTypeEntity>> {

		@Override
		public void onSuccess(int requestCode, List<PayTypeEntity> output) {
			view.dismissProgress();
			view.showPayTypes(output);
		}

		@Override
		public void onSuccessMessage(String msg) {
			// Only closes the progress; the message itself is not shown.
			view.dismissProgress();
		}

		@Override
		public void onFailure(String error) {
			view.dismissProgress();
			new ApiError().setMessage(error);
			// The failure string reaches the view unchanged.
			view.showFailure(error);

		}

		@Override
		public void onError(ApiError error) {
			view.dismissProgress();
			view.showApiError(error);
		}

	}
}
