/*
 * Loads a pay result for an order key and shows it on a GenericItemCallback view typed to
 * OrderPayResultEntity. onTextNotify shows a loading message from the common string resource, then
 * calls loadOrder on an OrderPayResultLoader. Its inner PayResultCallback dismisses the dialog
 * first in each branch; failures and API errors are both passed to the view and shown as a toast.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.user.R;
import com.zendero.user.bean.OrderPayResultEntity;
import com.zendero.user.callback.ShareCallback;
import com.zendero.user.callback2.TextCallbackL;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.request.OrderPayResultLoader;
import com.zendero.user.view.GenericItemCallback;

public class OrderPayResultPresenter implements TextCallbackL {
	private Context context;
	private GenericItemCallback<OrderPayResultEntity> view;
	private ShareCallback model;

	/**
	 * The raw view parameter is assigned to the typed field, so the view handed in must accept
	 * OrderPayResultEntity items.
	 */
	public OrderPayResultPresenter(Context context, GenericItemCallback view) {
		this.context = context;
		this.view = view;
		model = new OrderPayResultLoader(new PayResultCallback());
	}

	@Override
	public void onTextNotify(String text) {
		view.showLoading(context.getResources().getString(R.string.common_loading_message));
		// The text is passed unchanged as the key for loadOrder.
		model.loadOrder(text);
	}

	private class PayResultCallback implements ResultCallback<OrderPayResultEntity> {

		@Override
		public void onSuccess(int requestCode, OrderPayResultEntity output) {
			view.dismissLoadingDialog();
			view.showItem(output);
		}

		@Override
		public void onSuccessMessage(String msg) {
			view.dismissLoadingDialog();
			ToastUtil.show(context, msg, false);
		}

		@Override
		public void onFailure(String error) {
			// Failure is reported twice: once to the view so it can update its state, once as a
			// toast.
			view.dismissLoadingDialog();
			view.showFailure(error);
			ToastUtil.show(context, error, false);
		}

		@Override
		public void onError(ApiError error) {
			view.dismissLoadingDialog();
			view.showApiError(error);
			ToastUtil.show(context, error.getMessage(), false);
		}

	}

}
