/*
 * Drives payment screens through a PaymentRequest model that reports on three callbacks: QR codes,
 * payment types and payment results. loadPaymentQRCode and onPlayerReady both load payment types;
 * onPlayerUpdate loads QR codes with paging and an optional loading indicator; onPlayerText loads
 * the payment status for a string. checkBalance goes through a separate CheckBalancePresenter
 * whose callback passes on only failures and errors. Only the QR-code path shows and hides the
 * loading indicator.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.user.R;
import com.zendero.user.bean.PayTypeEntity;
import com.zendero.user.bean.PaymentQRCodeEntity;
import com.zendero.user.bean.PaymentResultEntity;
import com.zendero.user.callback.ListLoadCallback;
import com.zendero.user.request.PaymentRequest;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.PlayerCallback;
import com.zendero.user.view.PaymentResultView;
import com.zendero.user.presenter.IPaymentQRCodePresenter;
import com.zendero.user.bean.CheckBalanceEntity;

import java.util.List;

public class PaymentQRCodePresenter implements PlayerCallback, IPaymentQRCodePresenter, com.zendero.user.presenter.PayTypePresenter {
	private Context context;
	private PaymentResultView view;
	/**
	 * Typed as ListLoadCallback, so in this class the model is reached only through loadPayCode,
	 * loadPayTypes and loadPayStatus.
	 */
	private ListLoadCallback model;

	public PaymentQRCodePresenter(Context context, PaymentResultView view) {
		this.context = context;
		this.view = view;
		// Argument order binds the callbacks: the QR-code list first, the payment type list second
		// and the payment result third.
		this.model = new PaymentRequest(new QRCodeListCallback(),
				new PayTypeListCallback(), new PaymentResultCallback());
	}

	@Override
	public void loadPaymentQRCode() {
		// Delegates to onPlayerReady, so this entry point loads payment types, not a QR code.
		onPlayerReady();
	}

	@Override
	public void onPlayerUpdate(String str, String usertoken, int pagerNum,
			int pagerSize, String sr, boolean showProgressBar) {
		// Loading is optional; when showProgressBar is false nothing is shown, yet the QR-code
		// callback still calls hideLoading on every outcome.
		if (showProgressBar) {
			view.showLoading(context.getResources().getString(
					R.string.common_loading_message));
		}
		// Page number and page size are passed to the model unchanged, with no range check here.
		model.loadPayCode(str, usertoken, pagerNum, pagerSize, sr);
	}

	@Override
	public void onPlayerReady() {
		model.loadPayTypes();
	}

	/**
	 * Balance check of an order; only a failure reaches this view.
	 */
	@Override
	public void checkBalance(String orderId) {
		// Each call creates a new CheckBalancePresenter with a fresh BalanceCallback, and that
		// callback writes to this presenter's view.
		new com.zendero.user.request.CheckBalancePresenter(new BalanceCallback()).checkBalance(orderId);
	}

	@Override
	public void onPlayerText(String str) {
		model.loadPayStatus(str);
	}

	private class QRCodeListCallback implements
			ResultCallback<List<PaymentQRCodeEntity>> {
		@Override
		public void onSuccess(int code, List<PaymentQRCodeEntity> list) {
			view.hideLoading();
			// code 0: a single QR code is shown, otherwise the whole list
			if (code == 0) {
				// Only the first element is read, so a code 0 reply must carry at least one entry.
				view.showPaymentQrCode(list.get(0));
			} else {
				view.showPaymentQrCodes(list);
			}
		}

		@Override
		public void onSuccessMessage(String message) {
			view.hideLoading();
			view.showSuccessMessage(message);
			ToastUtil.show(context, message, false);
		}

		@Override
		public void onFailure(String message) {
			view.hideLoading();
			view.showFailure(message);
			ToastUtil.show(context, message, false);
		}

		@Override
		public void onError(ApiError apiError) {
			view.hideLoading();
			view.showError(apiError);
		}
	}

	private class PayTypeListCallback implements
			ResultCallback<List<PayTypeEntity>> {
		@Override
		public void onSuccess(int code, List<PayTypeEntity> list) {
			// Payment types have no loading indicator of their own, so no callback in this class
			// calls hideLoading.
			view.showPayTypes(list);
		}

		@Override
		public void onSuccessMessage(String message) {
			view.showSuccessMessage(message);
			ToastUtil.show(context, message, false);
		}

		@Override
		public void onFailure(String message) {
			view.showFailure(message);
			ToastUtil.show(context, message, false);
		}

		@Override
		public void onError(ApiError apiError) {
			view.showError(apiError);
			// As in the other error paths, the ApiError message is read directly for the toast, so
			// a non-null error is expected.
			ToastUtil.show(context, apiError.getMessage(), false);
		}
	}

	private class PaymentResultCallback implements
			ResultCallback<PaymentResultEntity> {
		@Override
		public void onSuccess(int code, PaymentResultEntity paymentResultEntity) {
			view.showPaymentResult(paymentResultEntity);
		}

		@Override
		public void onSuccessMessage(String message) {
			view.showSuccessMessage(message);
			ToastUtil.show(context, message, false);
		}

		@Override
		public void onFailure(String message) {
			view.showFailure(message);
			ToastUtil.show(context, message, false);
		}

		@Override
		public void onError(ApiError apiError) {
			view.showError(apiError);
			ToastUtil.show(context, apiError.getMessage(), false);
		}
	}

	private class BalanceCallback implements ResultCallback<CheckBalanceEntity> {
		@Override
		public void onSuccess(int code, CheckBalanceEntity data) {
		}

		@Override
		public void onSuccessMessage(String message) {
		}

		@Override
		public void onFailure(String message) {
			view.showFailure(message);
		}

		@Override
		public void onError(ApiError apiError) {
			view.showError(apiError);
		}
	}
}
