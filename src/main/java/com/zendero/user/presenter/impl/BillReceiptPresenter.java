/*
 * Passes a BillInfoEntity to BillInfoSaver. onList shows a progress indicator and forwards the
 * entity. BillReceiptCallback hides the indicator on each outcome, then shows a returned string as
 * the item or passes the message, failure or ApiError to the view.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.R;
import com.zendero.user.bean.BillInfoEntity;
import com.zendero.user.request.BillInfoSaver;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.ListCallback;
import com.zendero.user.view.GenericItemCallback;

public class BillReceiptPresenter implements ListCallback<BillInfoEntity> {
	private Context context;
	private GenericItemCallback view;
	private ListCallback requester;

	public BillReceiptPresenter(Context context, GenericItemCallback view) {
		this.context = context;
		this.view = view;
		this.requester = new BillInfoSaver(new BillReceiptCallback());
	}

	@Override
	public void onList(BillInfoEntity requestBean) {
		// This is the progress kind of indicator, so the callbacks call hideProgress rather than
		// hideLoading.
		view.showProgress(context.getString(R.string.common_loading_message));
		requester.onList(requestBean);
	}

	/**
	 * The saver answers with a String, which goes to showItem as it is.
	 */
	class BillReceiptCallback implements ResultCallback<String> {

		@Override
		public void onSuccess(int code, String result) {
			view.hideProgress();
			view.showItem(result);
		}

		@Override
		public void onSuccessMessage(String message) {
			view.hideProgress();
			view.showSuccessMessage(message);
		}

		@Override
		public void onFailure(String error) {
			view.hideProgress();
			view.showFailure(error);
		}

		@Override
		public void onError(ApiError error) {
			view.hideProgress();
			view.showError(error);
		}
	}

}
