/*
 * Loads an order's pay status for a CommonRequestBean and shows it on a GenericDataCallback view.
 * onRequest puts up a loading dialog and forwards the bean to an OrderPayStatusLoader, which
 * answers through the inner OrderPayCallback. On success the OrderPayEntity goes to the view's
 * showData; messages, failures and API errors appear only as short toasts, each after the loading
 * dialog is dismissed.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.user.R;
import com.zendero.user.bean.CommonRequestBean;
import com.zendero.user.bean.OrderPayEntity;
import com.zendero.user.callback2.RequestCallback;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.request.OrderPayStatusLoader;
import com.zendero.user.view.GenericDataCallback;

public class OrderPayPresenter implements RequestCallback<CommonRequestBean> {
	private Context context;
	private GenericDataCallback view;
	private RequestCallback presenter;

	public OrderPayPresenter(Context context, GenericDataCallback view) {
		this.context = context;
		this.view = view;
		// The loader is typed through RequestCallback so onRequest can forward without knowing the
		// concrete loader.
		presenter = new OrderPayStatusLoader(new OrderPayCallback());
	}

	@Override
	public void onRequest(CommonRequestBean input) {
		view.showLoading(context.getString(R.string.network_loading));
		presenter.onRequest(input);
	}

	private class OrderPayCallback implements ResultCallback<OrderPayEntity> {

		@Override
		public void onSuccess(int requestCode, OrderPayEntity output) {
			// Dismissed first in every branch so the dialog opened by onRequest never stays up.
			view.dismissLoadingDialog();
			view.showData(output);
		}

		@Override
		public void onSuccessMessage(String msg) {
			view.dismissLoadingDialog();
			ToastUtil.show(context, msg, false);
		}

		@Override
		public void onFailure(String error) {
			view.dismissLoadingDialog();
			ToastUtil.show(context, error, false);
		}

		@Override
		public void onError(ApiError error) {
			view.dismissLoadingDialog();
			ToastUtil.show(context, error.getMessage(), false);
		}

	}

}
