/*
 * Passes a key to OrderListApi and shows the returned order list through a GenericItemCallback
 * view. No loading indicator is used. Failures and errors are shown on the view and also as short
 * toasts, while a success message is only toasted.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.user.bean.OrderEntity;
import com.zendero.user.request.OrderListApi;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.ListCallback;
import com.zendero.user.view.GenericItemCallback;

import java.util.ArrayList;

public class OrderListPresenter implements ListCallback {
	private Context context;
	private GenericItemCallback view;
	/**
	 * Raw ListCallback, so onList accepts any Object as the key.
	 */
	private ListCallback model;

	public OrderListPresenter(Context context, GenericItemCallback view) {
		this.context = context;
		this.view = view;
		this.model = new OrderListApi(new OrderListCallback());
	}

	@Override
	public void onList(Object key) {
		model.onList(key);
	}

	private class OrderListCallback implements
			ResultCallback<ArrayList<OrderEntity>> {
		@Override
		public void onSuccess(int code,
				ArrayList<OrderEntity> orderEntityList) {
			view.showItem(orderEntityList);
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
			// The message is read without a null check, so this path expects the model to pass a
			// non-null ApiError.
			ToastUtil.show(context, apiError.getMessage(), false);
		}
	}
}
