/*
 * Loads billing detail for a bill. onPair shows a progress indicator and hands the bill id and
 * token to BillingDetailFetcher. BillingDetailResultCallback hides the indicator on each outcome
 * and then shows the BillingDetailEntity. Messages, failures and errors are reported twice: once
 * through the view and once as a short toast.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.R;
import com.zendero.user.bean.BillingDetailEntity;
import com.zendero.user.callback.SwitchCallback;
import com.zendero.user.request.BillingDetailFetcher;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.PairCallback;
import com.zendero.user.view.BillingDetailCallback;

public class BillingDetailPresenter implements PairCallback {
	private Context context;
	private BillingDetailCallback view;
	private SwitchCallback requester;

	public BillingDetailPresenter(Context context, BillingDetailCallback view) {
		this.context = context;
		this.view = view;
		this.requester = new BillingDetailFetcher(new BillingDetailResultCallback());
	}

	@Override
	public void onPair(String billId, String token) {
		view.showProgress(context.getResources().getString(
				R.string.common_loading_message));
		// The two strings go to the requester's loadBillingDetail method.
		requester.loadBillingDetail(billId, token);
	}

	/**
	 * The callback is created inside the constructor, so this presenter's view and context receive
	 * every result of the fetcher it owns.
	 */
	private class BillingDetailResultCallback implements
			ResultCallback<BillingDetailEntity> {

		@Override
		public void onSuccess(int code, BillingDetailEntity result) {
			view.hideProgress();
			view.showBillingDetail(result);
		}

		@Override
		public void onSuccessMessage(String message) {
			view.hideProgress();
			view.showSuccessMessage(message);
			ToastUtil.showToast(context, message, false);
		}

		@Override
		public void onFailure(String error) {
			view.hideProgress();
			view.showFailure(error);
			ToastUtil.showToast(context, error, false);
		}

		@Override
		public void onError(ApiError error) {
			view.hideProgress();
			view.showError(error);
			// The toast text comes from getMessage on the ApiError, while showError receives the
			// whole error object.
			ToastUtil.showToast(context, error.getMessage(), false);
		}
	}

}
