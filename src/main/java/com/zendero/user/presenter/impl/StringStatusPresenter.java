/*
 * Sends a code string through UserDetailApi's deleteCompanyEmployee method and reports the reply
 * on a PopupView. This class never calls showLoading, but every callback outcome calls
 * hideLoading. Success goes to showMemberDeleted, a failure is toasted, and a success message only
 * closes the indicator.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.user.callback.ExchangeCallback;
import com.zendero.user.request.UserDetailApi;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.TextCallbackR;
import com.zendero.user.view.PopupView;

/**
 * Presenter that exchanges a code string and reports success through showMemberDeleted.
 */
public class StringStatusPresenter implements TextCallbackR {
	private Context context;
	private PopupView view;
	private ExchangeCallback model;

	public StringStatusPresenter(Context context, PopupView view) {
		this.context = context;
		this.view = view;
		this.model = new UserDetailApi(new StringStatusCallback());
	}

	@Override
	public void onTextUpdatedB(String str) {
		// The string goes to the deleteCompanyEmployee method declared on ExchangeCallback.
		model.deleteCompanyEmployee(str);
	}

	class StringStatusCallback implements ResultCallback<String> {

		@Override
		public void onSuccess(int code, String message) {
			view.hideLoading();
			// On success the reply string goes to showMemberDeleted.
			view.showMemberDeleted(message);
		}

		@Override
		public void onSuccessMessage(String message) {
			view.hideLoading();
		}

		@Override
		public void onFailure(String message) {
			view.hideLoading();
			ToastUtil.show(context, message, false);
		}

		@Override
		public void onError(ApiError apiError) {
			view.hideLoading();
			// A null error only hides the indicator, and no toast is shown.
			if (apiError != null) {
				ToastUtil.show(context, apiError.getMessage(), false);
			}
		}
	}
}
