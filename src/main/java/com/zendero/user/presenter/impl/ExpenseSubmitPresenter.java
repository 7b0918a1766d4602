/*
 * Submits five strings through an advice-feedback request and reports the outcome on a
 * ProgressView, showing a loading message first. Each of the four callbacks hides progress.
 * Success only signals completion and a success message is only shown as a toast, while failures
 * and API errors go to the view.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.R;
import com.zendero.user.callback.PaymentCallback;
import com.zendero.user.request.AdviceFeedbackRequest;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.FiveTextCallback;
import com.zendero.user.view.ProgressView;

public class ExpenseSubmitPresenter implements FiveTextCallback{
	
	private Context context;
	private ProgressView view;
	private PaymentCallback model;

	public ExpenseSubmitPresenter(Context context, ProgressView view) {
		this.context = context;
		this.view = view;
		model = new AdviceFeedbackRequest(new ExpenseSubmitCallback());
	}
	
	@Override
    public void onFiveTexts(String tablename, String searchType, String searchContent, String accountIds, String remark){
		view.showProgress(context.getString(R.string.network_loading));
		// The strings go to submitAdviceFeedback in the order received: tablename, searchType,
		// searchContent, accountIds, remark.
		model.submitAdviceFeedback(tablename, searchType, searchContent, accountIds, remark);
	}
	
	private class ExpenseSubmitCallback implements ResultCallback<String>{

		@Override
		public void onSuccess(int operate, String t) {
			view.hideProgress();
			// The returned string is not used; showSubmitSuccess takes no arguments.
			view.showSubmitSuccess();
		}

		@Override
		public void onSuccessMessage(String message) {
			view.hideProgress();
			ToastUtil.show(context, message, false);
		}

		@Override
		public void onFailure(String message) {
			view.hideProgress();
			view.showFailure(message);
		}

		@Override
		public void onError(ApiError message) {
			view.hideProgress();
			view.showApiError(message);
		}
		
	}
}
