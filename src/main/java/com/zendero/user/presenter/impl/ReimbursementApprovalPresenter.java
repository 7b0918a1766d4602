/*
 * Submits a ReimbursementApprovalBean through ReimbursementApprovalApi and reports the string
 * reply on a ReimbursementView. No loading indicator is involved. A success message is only
 * toasted, while failures and errors go both to the view and to a short toast.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.user.bean.ReimbursementApprovalBean;
import com.zendero.user.request.ReimbursementApprovalApi;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.ListCallback;
import com.zendero.user.views.ReimbursementView;

public class ReimbursementApprovalPresenter implements
		ListCallback<ReimbursementApprovalBean> {
	private Context context;
	private ReimbursementView view;
	private ListCallback<ReimbursementApprovalBean> model;

	public ReimbursementApprovalPresenter(Context context,
                                          ReimbursementView view) {
		this.context = context;
		this.view = view;
		this.model = new ReimbursementApprovalApi(
				new ReimbursementApprovalCallback());
	}

	@Override
	public void onList(ReimbursementApprovalBean key) {
		// The bean is forwarded as given, with no null check here.
		model.onList(key);
	}

	private class ReimbursementApprovalCallback implements
			ResultCallback<String> {
		@Override
		public void onSuccess(int code, String xzUserInfoEntity) {
			// The success string is handed to onRequestSuccess unchanged.
			view.onRequestSuccess(xzUserInfoEntity);
		}

		@Override
		public void onSuccessMessage(String message) {
			ToastUtil.show(context, message, false);
		}

		@Override
		public void onFailure(String message) {
			view.showFailure(message);
			ToastUtil.show(context, message, false);
		}

		@Override
		public void onError(ApiError apiError) {
			view.showError(apiError);
			// The ApiError message is read directly, so this path expects a non-null error.
			ToastUtil.show(context, apiError.getMessage(), false);
		}
	}
}
