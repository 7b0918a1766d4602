/*
 * Sends six order strings through the createOrder call of an order-status request and shows the
 * resulting OrderEntity on an OrderView. A payment loading message is shown first, and every
 * callback hides it. Messages and failures appear only as toasts, while API errors go to both the
 * view and a toast.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.R;
import com.zendero.user.bean.OrderEntity;
import com.zendero.user.callback.CardSaveCallback;
import com.zendero.user.request.OrderStatusRequest;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.SixTextCallback;
import com.zendero.user.view.OrderView;

public class PaymentPresenter implements SixTextCallback{
	
	private Context context;
	private OrderView view;
	private CardSaveCallback model;

	public PaymentPresenter(Context context, OrderView view) {
		this.context = context;
		this.view = view;
		model = new OrderStatusRequest(new PaymentResultCallback());
	}
	
	@Override
    public void onSixTexts(String orderNo, String roomNo, String pnr, String des, String ckNumber, String ckPwd){
		// Uses the payment-specific string resource instead of the common loading message.
		String loading = context.getResources().getString(R.string.payment_loading);
		view.showProgress(loading);
		// The six values are passed in the order received: orderNo, roomNo, pnr, des, ckNumber,
		// ckPwd.
		model.createOrder(orderNo, roomNo, pnr, des, ckNumber, ckPwd);
	}
	
	private class PaymentResultCallback implements ResultCallback<OrderEntity>{

		@Override
		public void onSuccess(int operate, OrderEntity t) {
			view.hideProgress();
			view.showOrder(t);
		}

		@Override
		public void onSuccessMessage(String message) {
			view.hideProgress();
			ToastUtil.show(context, message, false);
		}

		@Override
		public void onFailure(String message) {
			view.hideProgress();
			// Failures are shown only as a toast; the view's showFailure is not called.
			ToastUtil.show(context, message, false);
		}

		@Override
		public void onError(ApiError message) {
			view.hideProgress();
			view.showApiError(message);
			ToastUtil.show(context, message.getMessage(), false);
		}
		
	}
	
}
