/*
 * Forwards index and clear requests to an AppDataRequest model and routes its two kinds of reply
 * back to an AppDataView. The model is built in the constructor with one callback for the app data
 * list and one for the payment code, and both write to the same view. Only the list callback
 * reports outcomes other than success; the payment-code callback acts on success alone and drops
 * the rest.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.bean.AppDataBean;
import com.zendero.user.bean.AppPaymentCodeBean;
import com.zendero.user.request.AppDataRequest;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.IntCallback;
import com.zendero.user.view.AppDataView;

import java.util.List;

public class AppDataPresenter implements IntCallback {
	private Context context;
	private AppDataView view;
	private IntCallback model;

	public AppDataPresenter(Context context, AppDataView view) {
		this.context = context;
		this.view = view;
		// Argument order binds the callbacks: the first receives the list reply and the second the
		// payment-code reply.
		this.model = new AppDataRequest(new AppDataCallback(),
				new AppPaymentCodeCallback());
	}

	@Override
	public void onIndex(int index) {
		model.onIndex(index);
	}

	@Override
	public void onCleared() {
		model.onCleared();
	}

	private class AppDataCallback implements
			ResultCallback<List<AppDataBean>> {
		@Override
		public void onSuccess(int code, List<AppDataBean> list) {
			view.showAppData(list);
		}

		@Override
		public void onSuccessMessage(String message) {
			// The server message is replaced by the fixed key app_data_error, here and in the
			// failure and error paths below.
			view.showSuccessMessage("app_data_error");
		}

		@Override
		public void onFailure(String message) {
			view.showFailure("app_data_error");
		}

		@Override
		public void onError(ApiError apiError) {
			// A null error is replaced with a fresh ApiError so the message can be set and
			// showError never receives null.
			if (apiError == null) {
				apiError = new ApiError();
			}
			apiError.setMessage("app_data_error");
			view.showError(apiError);
		}
	}

	private class AppPaymentCodeCallback implements
			ResultCallback<AppPaymentCodeBean> {
		@Override
		public void onSuccess(int code, AppPaymentCodeBean appPaymentCodeBean) {
			view.showPaymentCode(appPaymentCodeBean);
		}

		@Override
		public void onSuccessMessage(String message) {
		}

		@Override
		public void onFailure(String message) {
		}

		@Override
		public void onError(ApiError apiError) {
		}
	}
}
