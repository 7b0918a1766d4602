/*
 * Fetches a single apply record by a string key. onList shows a loading message and forwards the
 * string to ApplyDetailRequester. Its results come back through ApplyCallback, which hides loading
 * and then shows the ApplyBean as an item, toasts plain success or failure text, or passes an
 * ApiError to the view.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.R;
import com.zendero.user.bean.ApplyBean;
import com.zendero.user.request.ApplyDetailRequester;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.ListCallback;
import com.zendero.user.view.GenericItemCallback;

public class ApplyPresenter2 implements ListCallback<String> {
	private Context context;
	private GenericItemCallback view;
	private ListCallback requester;

	public ApplyPresenter2(Context context, GenericItemCallback view) {
		this.context = context;
		this.view = view;
		this.requester = new ApplyDetailRequester(new ApplyCallback());
	}

	@Override
	public void onList(String requestBean) {
		view.showLoading(context.getString(R.string.network_loading));
		requester.onList(requestBean);
	}

	private class ApplyCallback implements ResultCallback<ApplyBean> {

		@Override
		public void onSuccess(int code, ApplyBean result) {
			view.hideLoading();
			view.showItem(result);
		}

		@Override
		public void onSuccessMessage(String message) {
			// Success and failure texts go to a short toast instead of the view. Apart from hiding
			// loading, the screen itself gets no state change for them.
			view.hideLoading();
			ToastUtil.showToast(context, message, false);
		}

		@Override
		public void onFailure(String error) {
			view.hideLoading();
			ToastUtil.showToast(context, error, false);
		}

		@Override
		public void onError(ApiError error) {
			view.hideLoading();
			view.showError(error);
		}
	}
}
