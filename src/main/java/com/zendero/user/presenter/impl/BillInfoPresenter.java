/*
 * Passes a company name, a tax code and a BillInfoEntity to a bill-info request and routes the
 * outcome to an ErrorView through the inner callback. No loading indicator is shown or hidden
 * anywhere here.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.bean.BillInfoEntity;
import com.zendero.user.request.BillInfoRequest;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.BillInfoCallback;
import com.zendero.user.view.ErrorView;

public class BillInfoPresenter implements BillInfoCallback {

	private Context context;
	private ErrorView view;
	private com.zendero.user.callback.BillCallback model;

	public BillInfoPresenter(Context context, ErrorView view) {
		this.context = context;
		this.view = view;
		model = new BillInfoRequest(new BillInfoResultCallback());
	}

	@Override
	public void onBillInfo(String compName, String taxCode, BillInfoEntity flag) {
		// The three arguments go to createCompany unchanged and in the same order.
		model.createCompany(compName, taxCode, flag);
	}

	private class BillInfoResultCallback implements ResultCallback<String> {

		@Override
		public void onSuccess(int operate, String t) {
			// The successful result string is passed to showError. The operate code is ignored.
			view.showError(t);
		}

		@Override
		public void onSuccessMessage(String message) {
		}

		@Override
		public void onFailure(String message) {
			view.showFailure(message);
		}

		@Override
		public void onError(ApiError message) {
			view.showApiError(message);
		}
	}
}
