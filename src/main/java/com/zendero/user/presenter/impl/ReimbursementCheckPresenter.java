/*
 * Runs a reimbursement check through ReimbursementCheckApi and shows the
 * ReimbursementCheckResultBean on a ReimbursementCheckView. onRequestBean stores the request in
 * checkRequest before it calls the model. The callback then reads that request's showLoading and
 * showError flags to decide whether to hide the indicator and how to report errors. A later
 * request replaces the stored one, so its flags govern any reply still pending from an earlier
 * call.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.user.R;
import com.zendero.user.bean.CommonRequestBean;
import com.zendero.user.bean.ReimbursementCheckResultBean;
import com.zendero.user.request.ReimbursementCheckApi;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.RequestBeanCallbackB;
import com.zendero.user.view.ReimbursementCheckView;

public class ReimbursementCheckPresenter implements
		RequestBeanCallbackB {
	private Context context;
	private ReimbursementCheckView view;
	private RequestBeanCallbackB model;
	/**
	 * This holds the last request passed to onRequestBean. It is null until the first call or
	 * after a null request; in that case no loading is shown and errors are toasted.
	 */
	private CommonRequestBean checkRequest;

	public ReimbursementCheckPresenter(Context context,
                                       ReimbursementCheckView view) {
		this.context = context;
		this.view = view;
		this.model = new ReimbursementCheckApi(new ReimbursementCheckCallback());
	}

	@Override
	public void onRequestBean(CommonRequestBean entity) {
		// Stored before the model call so that the callback sees these flags even if the reply
		// arrives during that call.
		this.checkRequest = entity;
		if (checkRequest != null && checkRequest.isShowLoading()) {
			view.showLoading(context.getResources().getString(
					R.string.common_loading_message));
		}
		model.onRequestBean(entity);
	}

	private class ReimbursementCheckCallback implements
			ResultCallback<ReimbursementCheckResultBean> {
		@Override
		public void onSuccess(int code, ReimbursementCheckResultBean list) {
			// Hides the indicator only when it was shown for this request, keeping show and hide
			// paired.
			if (checkRequest != null && checkRequest.isShowLoading()) {
				view.hideLoading();
			}
			view.showReimbursementCheck(list);
		}

		@Override
		public void onSuccessMessage(String message) {
			if (checkRequest != null && checkRequest.isShowLoading()) {
				view.hideLoading();
			}
			view.showSuccessMessage(message);
		}

		@Override
		public void onFailure(String message) {
			if (checkRequest != null && checkRequest.isShowLoading()) {
				view.hideLoading();
			}
			view.showFailure(message);
		}

		@Override
		public void onError(ApiError apiError) {
			if (checkRequest != null && checkRequest.isShowLoading()) {
				view.hideLoading();
			}
			// With showError true the view gets the ApiError; otherwise, including for a null
			// request, only a toast of its message appears.
			if (checkRequest != null && checkRequest.isShowError()) {
				view.showError(apiError);
			} else {
				ToastUtil.show(context, apiError.getMessage(), false);
			}
		}
	}
}
