/*
 * Submits an ErrorReportRequestEntity through an error-report request and reports the outcome on a
 * PlaceholderView. Progress is shown only when pullUp is true, but all four callbacks hide it.
 * Every outcome except plain success also shows a toast with the message.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.R;
import com.zendero.user.bean.ErrorReportRequestEntity;

import com.zendero.user.request.ErrorReportRequest;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.ErrorReportCallback;
import com.zendero.user.view.PlaceholderView;

public class ErrorReportPresenter implements ErrorReportCallback{

	private Context context;
	private PlaceholderView view;
	private com.zendero.user.callback.ErrorReportCallback model;
	
	public ErrorReportPresenter(Context context, PlaceholderView view) {
		this.context = context;
		this.view = view;
		model = new ErrorReportRequest(new ErrorReportResultCallback());
	}
	
	@Override
    public void onErrorReported(ErrorReportRequestEntity flag, boolean pullUp){
		
		// With pullUp false the report is still sent, only without a progress message.
		if (pullUp) {
			String loading = context.getResources().getString(R.string.common_loading_message);
			view.showProgress(loading);
		}
		
		// Only the entity reaches the model; the pullUp flag is used only in this method.
		model.reportError(flag);
	}
	
	/**
	 * A success result tells the view the report was submitted; the returned string itself is
	 * not used.
	 */
	private class ErrorReportResultCallback implements ResultCallback<String>{

		@Override
		public void onSuccess(int operate, String t) {
			view.hideProgress();
			view.showReportSubmitted();
		}

		@Override
		public void onSuccessMessage(String message) {
			view.hideProgress();
			view.showMessage(message);
			ToastUtil.show(context, message, false);
		}

		@Override
		public void onFailure(String message) {
			view.hideProgress();
			view.showFailure(message);
			ToastUtil.show(context, message, false);
		}

		@Override
		public void onError(ApiError message) {
			view.hideProgress();
			view.showApiError(message);
			// The toast shows the ApiError's message text, while the view gets the full error
			// object.
			ToastUtil.show(context, message.getMessage(), false);
		}
		
	}
}
