/*
 * Loads person details for an order and shows them on an OrderPersonDetailView. onValue records
 * the given OrderPersonDetailEntity, shows a fixed loading text only when it is not null, and
 * forwards it to an OrderPersonDetailLoader. The loader answers with an OrderPersonDetailReqEntity
 * through the inner PersonDetailCallback, whose every branch dismisses the loading dialog before
 * updating the view.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.bean.OrderPersonDetailEntity;
import com.zendero.user.bean.OrderPersonDetailReqEntity;
import com.zendero.user.callback2.GenericCallbackC;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.request.OrderPersonDetailLoader;
import com.zendero.user.view.OrderPersonDetailView;

public class OrderPersonDetailPresenter implements GenericCallbackC<OrderPersonDetailEntity> {
	private Context context;
	private OrderPersonDetailView view;
	private GenericCallbackC presenter;
	/**
	 * Last value passed to onValue; kept as shared state but not read by the callback.
	 */
	private OrderPersonDetailEntity detail;

	public OrderPersonDetailPresenter(Context context, OrderPersonDetailView view) {
		this.context = context;
		this.view = view;
		presenter = new OrderPersonDetailLoader(new PersonDetailCallback());
	}

	@Override
	public void onValue(OrderPersonDetailEntity value) {
		detail = value;
		// The loading text appears only for a non-null value, yet the value is forwarded either
		// way, including null.
		if (detail != null)
			view.showLoading("正在加载中...");
		presenter.onValue(value);
	}

	private class PersonDetailCallback implements ResultCallback<OrderPersonDetailReqEntity> {

		@Override
		public void onSuccess(int requestCode, OrderPersonDetailReqEntity output) {
			// Dismissed in each branch, even after a null input for which no loading was shown.
			view.dismissLoadingDialog();
			view.showOrderPersonDetail(output);
		}

		@Override
		public void onSuccessMessage(String msg) {
			view.dismissLoadingDialog();
			view.showMessage(msg);
		}

		@Override
		public void onFailure(String error) {
			view.dismissLoadingDialog();
			view.showFailure(error);
		}

		@Override
		public void onError(ApiError error) {
			view.dismissLoadingDialog();
			view.showApiError(error);
		}

	}

}
