/*
 * Loads the budget categories for an invoice. onUpdate may show a progress indicator and passes
 * the token, company id and invoice id to BudgetCategoryFetcher.loadBudgetCategories.
 * BudgetCategoryCallback hides the indicator and shows the list. Messages, failures and errors
 * reach the view and are also toasted.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.R;
import com.zendero.user.bean.BudgetCategoryEntity;
import com.zendero.user.callback.QueryRecordCallback;
import com.zendero.user.request.BudgetCategoryFetcher;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.UpdateCallback;
import com.zendero.user.view.BudgetCategoryListCallback;

import java.util.List;

public class BudgetCategoryPresenter implements
		UpdateCallback {
	private Context context;
	private BudgetCategoryListCallback view;
	private QueryRecordCallback requester;

	public BudgetCategoryPresenter(Context context,
			BudgetCategoryListCallback view) {
		this.context = context;
		this.view = view;
		this.requester = new BudgetCategoryFetcher(new BudgetCategoryCallback());
	}

	@Override
	public void onUpdate(String token, String companyId,
			String invoiceId, boolean loading) {
		// When loading is false no indicator is shown, but each callback outcome still calls
		// hideProgress.
		if (loading) {
			view.showProgress(context.getResources().getString(
					R.string.common_loading_message));
		}
		// The three strings go to the requester's loadBudgetCategories method.
		requester.loadBudgetCategories(token, companyId, invoiceId);
	}

	/**
	 * The callback is bound to this presenter's view and context at construction, so the fetcher's
	 * results come back to the same screen.
	 */
	private class BudgetCategoryCallback implements
			ResultCallback<List<BudgetCategoryEntity>> {

		@Override
		public void onSuccess(int code, List<BudgetCategoryEntity> result) {
			view.hideProgress();
			view.showBudgetCategories(result);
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
			// The toast shows getMessage of the ApiError, while the view receives the whole error
			// object.
			ToastUtil.showToast(context, error.getMessage(), false);
		}

	}
}
