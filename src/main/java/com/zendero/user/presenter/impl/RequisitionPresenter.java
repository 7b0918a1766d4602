/*
 * Loads one RequisitionEntity for a string key through RequisitionDetailApi and shows it on a
 * RequisitionView. onList always shows a loading indicator, and each callback outcome hides it
 * first. A success message is only toasted, while failures and errors are reported both to the
 * view and as a toast.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.user.R;
import com.zendero.user.bean.RequisitionEntity;
import com.zendero.user.request.RequisitionDetailApi;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.ListCallback;
import com.zendero.user.view.RequisitionView;

public class RequisitionPresenter implements ListCallback<String> {
	private Context context;
	private RequisitionView view;
	private ListCallback<String> model;

	public RequisitionPresenter(Context context, RequisitionView view) {
		this.context = context;
		this.view = view;
		this.model = new RequisitionDetailApi(new RequisitionCallback());
	}

	@Override
	public void onList(String key) {
		// Loading is shown for every request, which pairs with the unconditional hideLoading call
		// in each callback outcome.
		view.showLoading(context.getResources().getString(
				R.string.common_loading_message));
		model.onList(key);
	}

	private class RequisitionCallback implements
			ResultCallback<RequisitionEntity> {
		@Override
		public void onSuccess(int code, RequisitionEntity requisitionEntity) {
			view.hideLoading();
			view.showRequisition(requisitionEntity);
		}

		@Override
		public void onSuccessMessage(String message) {
			view.hideLoading();
			ToastUtil.show(context, message, false);
		}

		@Override
		public void onFailure(String message) {
			view.hideLoading();
			view.showFailure(message);
			ToastUtil.show(context, message, false);
		}

		@Override
		public void onError(ApiError apiError) {
			view.hideLoading();
			view.showError(apiError);
			// getMessage is read without a null check, so the model must pass a non-null error.
			ToastUtil.show(context, apiError.getMessage(), false);
		}
	}
}
