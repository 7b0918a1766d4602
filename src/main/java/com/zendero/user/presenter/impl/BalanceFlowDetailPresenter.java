/*
 * Loads one balance-flow detail by a string key. onList shows the common loading message and hands
 * the string to BalanceFlowDetailRequester. The inner BalanceFlowDetailCallback hides that message
 * on each outcome, then shows the entity as an item or passes the message, failure text or
 * ApiError to the view.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.R;
import com.zendero.user.bean.BalanceFlowDetailEntity;
import com.zendero.user.request.BalanceFlowDetailRequester;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.ListCallback;
import com.zendero.user.view.GenericItemCallback;

public class BalanceFlowDetailPresenter implements
		ListCallback<String> {
	private Context context;
	private GenericItemCallback view;
	private ListCallback requester;

	public BalanceFlowDetailPresenter(Context context, GenericItemCallback view) {
		this.context = context;
		this.view = view;
		// The callback is created together with the requester, so every result of this presenter's
		// requests is routed back through this presenter's view.
		this.requester = new BalanceFlowDetailRequester(
				new BalanceFlowDetailCallback());
	}

	@Override
	public void onList(String requestBean) {
		view.showLoading(context.getResources().getString(
				R.string.common_loading_message));
		requester.onList(requestBean);
	}

	private class BalanceFlowDetailCallback implements
			ResultCallback<BalanceFlowDetailEntity> {

		@Override
		public void onSuccess(int code, BalanceFlowDetailEntity result) {
			view.hideLoading();
			view.showItem(result);
		}

		@Override
		public void onSuccessMessage(String message) {
			view.hideLoading();
			view.showSuccessMessage(message);
		}

		@Override
		public void onFailure(String error) {
			view.hideLoading();
			view.showFailure(error);
		}

		@Override
		public void onError(ApiError error) {
			view.hideLoading();
			view.showError(error);
		}
	}

}
