/*
 * Starts payments and pay-type lookups through one PayByCodeRequest and reports to a PayTypeView.
 * onList shows a paying message and forwards a PayByCodeBean; payWithCode and payDefault both call
 * getPayTypeByUser, the latter with two empty strings. The request holds two callbacks: String
 * results go to PayByCodeCallback and pay-type lists go to PayTypeChoiceCallback, and every branch
 * of both dismisses progress before updating the view.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.R;
import com.zendero.user.bean.PayByCodeBean;
import com.zendero.user.bean.PayTypeEntity;
import com.zendero.user.callback2.ListCallback;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.request.PayByCodeRequest;
import com.zendero.user.view.PayTypeView;

import java.util.List;

public class PayByCodePresenter implements ListCallback<PayByCodeBean> {
	private Context context;
	private PayTypeView view;
	private PayByCodeRequest model;

	public PayByCodePresenter(Context context, PayTypeView view) {
		this.context = context;
		this.view = view;
		// The string callback is first and the list callback second, matching the request's
		// constructor.
		model = new PayByCodeRequest(new PayByCodeCallback(), new PayTypeChoiceCallback());
	}

	@Override
	public void onList(PayByCodeBean input) {
		view.showProgress(context.getString(R.string.paying));
		model.onList(input);
	}

	@Deprecated
	public void payWithCode(String code, String veriCode) {
		// Shows no progress, unlike onList, so the callback's dismissProgress finds nothing opened
		// here.
		model.getPayTypeByUser(code, veriCode);
	}

	public void payDefault() {
		// Passes two empty strings, so the request is made without a code or verification value.
		model.getPayTypeByUser("", "");
	}

	/**
	 * Package-private, unlike most inner callbacks here; receives the pay-type list and hands it
	 * to showPayTypes.
	 */
	class PayTypeChoiceCallback implements ResultCallback<List<PayTypeEntity>> {

		@Override
		public void onSuccess(int requestCode, List<PayTypeEntity> output) {
			view.dismissProgress();
			view.showPayTypes(output);
		}

		@Override
		public void onSuccessMessage(String msg) {
			view.dismissProgress();
			view.showMessage(msg);
		}

		@Override
		public void onFailure(String error) {
			view.dismissProgress();
			view.showFailure(error);
		}

		@Override
		public void onError(ApiError error) {
			view.dismissProgress();
			view.showApiError(error);
		}

	}

	class PayByCodeCallback implements ResultCallback<String> {

		@Override
		public void onSuccess(int requestCode, String output) {
			view.dismissProgress();
			// The returned string is passed to the view's showError after progress closes.
			view.showError(output);
		}

		@Override
		public void onSuccessMessage(String msg) {
			view.dismissProgress();
			view.showMessage(msg);
		}

		@Override
		public void onFailure(String error) {
			view.dismissProgress();
			view.showFailure(error);
		}

		@Override
		public void onError(ApiError error) {
			view.dismissProgress();
			view.showApiError(error);
		}

	}
}
