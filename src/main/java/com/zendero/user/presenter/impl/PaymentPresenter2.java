/*
 * Submits an order payment and reports the outcome on an EmptyStateView. onIntTextIntText shows a
 * payment-loading message and forwards its four values in the same order to submitOrderPayment on
 * an OrderPaymentSubmitter. The inner PaymentCallback dismisses progress in every branch; success
 * calls onPaySuccess, failures and API errors go to the view, and a success message is passed
 * through StringUtils.format before being shown as a short toast.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.user.R;
import com.zendero.user.callback.ReviewCallback;
import com.zendero.user.callback2.IntTextIntTextCallback;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.request.OrderPaymentSubmitter;
import com.zendero.user.view.EmptyStateView;

public class PaymentPresenter2 implements IntTextIntTextCallback {
	private Context context;
	private EmptyStateView view;
	private ReviewCallback model;

	public PaymentPresenter2(Context context, EmptyStateView view) {
		this.context = context;
		this.view = view;
		// The submitter is typed as ReviewCallback, which is the type that declares
		// submitOrderPayment for the call below.
		model = new OrderPaymentSubmitter(new PaymentCallback());
	}

	@Override
	public void onIntTextIntText(int oId, String cardnoId, int payType, String outPayAccount) {
		view.showProgress(context.getString(R.string.payment_loading));
		// Arguments keep their positions: order id, card number id, pay type, then the outside pay
		// account.
		model.submitOrderPayment(oId, cardnoId, payType, outPayAccount);
	}

	class PaymentCallback implements ResultCallback<String> {

		/**
		 * On success the view is told the payment went through; the returned string is not used.
		 */
		@Override
		public void onSuccess(int requestCode, String output) {
			view.dismissProgress();
			view.onPaySuccess();
		}

		@Override
		public void onFailure(String error) {
			view.dismissProgress();
			view.showFailure(error);
		}

		@Override
		public void onSuccessMessage(String msg) {
			view.dismissProgress();
			// The message is run through StringUtils.format before the toast, unlike the other
			// branches, which pass their text straight on.
			ToastUtil.show(context, StringUtils.format(msg), false);
		}

		@Override
		public void onError(ApiError error) {
			view.dismissProgress();
			view.showApiError(error);
		}
	}

}
