/*
 * Connects a view to an enterprise-flow request. onList forwards an AccountFlowReqEntity to the
 * request model, and the request answers through the inner callback. That callback hides the
 * view's loading indicator, then shows the entity, a message, a failure or an API error. The
 * presenter never calls showLoading itself.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.bean.AccountFlowReqEntity;
import com.zendero.user.bean.EnterpriseFlowEntity;
import com.zendero.user.request.EnterpriseFlowRequest;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.ListCallback;
import com.zendero.user.view.GenericItemCallback;

public class AccountFlowPresenter implements ListCallback<AccountFlowReqEntity> {

	private Context context;
	private GenericItemCallback view;
	/**
	 * Declared with the raw ListCallback type, so onList on the model takes any object without a
	 * compile-time check.
	 */
	private ListCallback model;

	public AccountFlowPresenter(Context context, GenericItemCallback view) {
		this.context = context;
		this.view = view;
		// The model is built around this presenter's own callback, so every result of the request
		// comes back here and not to the caller.
		model = new EnterpriseFlowRequest(new AccountFlowCallback());
	}

	@Override
	public void onList(AccountFlowReqEntity accountFlowReqEntity) {
		model.onList(accountFlowReqEntity);
	}

	private class AccountFlowCallback implements
			ResultCallback<EnterpriseFlowEntity> {

		@Override
		public void onSuccess(int operate, EnterpriseFlowEntity t) {
			view.hideLoading();
			view.showItem(t);
		}

		@Override
		public void onSuccessMessage(String message) {
			view.hideLoading();
			view.showMessage(message);
		}

		@Override
		public void onFailure(String message) {
			view.hideLoading();
			view.showFailure(message);
		}

		@Override
		public void onError(ApiError message) {
			view.hideLoading();
			view.showApiError(message);
		}

	}
}
