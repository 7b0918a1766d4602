/*
 * Loads the detail of one expense application, keyed by the string passed to onText, and shows it
 * on an ExpenseApplyDetailView. The request answers through the inner callback. That callback
 * hands the view the entity, a message, a failure or an API error.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.R;
import com.zendero.user.bean.ExpenseApplyDetailEntity;
import com.zendero.user.request.ExpenseApplyDetailRequest;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.TextCallbackA;
import com.zendero.user.view.ExpenseApplyDetailView;
import com.zendero.user.presenter.IExpenseApplyDetailPresenter;

public class ExpenseApplyDetailPresenter implements TextCallbackA, IExpenseApplyDetailPresenter {

	private Context context;
	private ExpenseApplyDetailView view;
	private com.zendero.user.callback.SearchCallback model;

	public ExpenseApplyDetailPresenter(Context context, ExpenseApplyDetailView view) {
		this.context = context;
		this.view = view;
		// The callback is named by its full path, which resolves to the inner class declared
		// below.
		model = new ExpenseApplyDetailRequest(new com.zendero.user.presenter.impl.ExpenseApplyDetailPresenter.ExpenseApplyDetailCallback());
	}

	@Override
	public void onText(String flag) {
		// The loading indicator is shown before the request starts, and every callback below hides
		// it.
		view.showLoading(context.getString(R.string.network_loading));
		model.loadApplyDetail(flag);
	}

	/**
	 * As a non-static inner class, it reads the view field of the presenter instance that created
	 * it.
	 */
	class ExpenseApplyDetailCallback implements ResultCallback<ExpenseApplyDetailEntity> {

		@Override
		public void onSuccess(int operate, ExpenseApplyDetailEntity t) {
			view.hideLoading();
			// The entity goes to the view without a check, so a null result would reach
			// showExpenseApplyDetail as null.
			view.showExpenseApplyDetail(t);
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
