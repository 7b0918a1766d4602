/*
 * Sits between an apply-data screen and ApplyDataRequester. A request bean comes in through
 * onRequestBean, which may show a loading message, and the bean is passed on unchanged. The
 * requester reports back through the inner ApplyDataResultCallback, which hides loading and then
 * sends the entity or an error to the view, or shows a message as a toast.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.R;
import com.zendero.user.bean.ApplyDataEntity;
import com.zendero.user.bean.CommonRequestBean;
import com.zendero.user.request.ApplyDataRequester;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.RequestBeanCallbackD;
import com.zendero.user.view.ApplyDataCallback;

public class ApplyDataPresenter implements RequestBeanCallbackD {
	private Context context;
	private ApplyDataCallback view;
	private RequestBeanCallbackD requester;

	public ApplyDataPresenter(Context context, ApplyDataCallback view) {
		this.context = context;
		this.view = view;
		// The requester is built with a callback bound to this presenter's view and context, so
		// results of requests sent through this instance come back to the same screen.
		this.requester = new ApplyDataRequester(new ApplyDataResultCallback());
	}

	@Override
	public void onRequestBean(CommonRequestBean requestBean) {
		// A null bean skips the loading message but is still forwarded to the requester.
		if (requestBean != null && requestBean.isShowLoading()) {
			view.showLoading(context.getString(R.string.network_loading));
		}
		requester.onRequestBean(requestBean);
	}

	private class ApplyDataResultCallback implements
			ResultCallback<ApplyDataEntity> {
		@Override
		public void onSuccess(int code, ApplyDataEntity result) {
			// hideLoading runs on every outcome, even when the bean asked for no loading message.
			view.hideLoading();
			view.showApplyData(result);
		}

		@Override
		public void onSuccessMessage(String message) {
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
