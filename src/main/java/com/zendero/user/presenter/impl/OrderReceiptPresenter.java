/*
 * Loads a receipt list for a CommonRequestBean and shows it on a GenericDataCallback view.
 * onRequest forwards the bean straight to a ReceiptListLoader without any progress indicator. Its
 * inner ReceiptCallback maps each outcome to one view method: the ArrayList of OrderReceiptEntity
 * to showData, and messages, failures and API errors to their matching show methods.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.bean.CommonRequestBean;
import com.zendero.user.bean.OrderReceiptEntity;
import com.zendero.user.callback2.RequestCallback;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.request.ReceiptListLoader;
import com.zendero.user.view.GenericDataCallback;

import java.util.ArrayList;

public class OrderReceiptPresenter implements RequestCallback<CommonRequestBean> {
	private Context context;
	private GenericDataCallback view;
	private RequestCallback presenter;

	public OrderReceiptPresenter(Context context, GenericDataCallback view) {
		this.context = context;
		this.view = view;
		presenter = new ReceiptListLoader(new ReceiptCallback());
	}

	@Override
	public void onRequest(CommonRequestBean input) {
		// No loading is shown, so the callback has nothing to dismiss.
		presenter.onRequest(input);
	}

	private class ReceiptCallback implements ResultCallback<ArrayList<OrderReceiptEntity>> {

		@Override
		public void onSuccess(int requestCode, ArrayList<OrderReceiptEntity> output) {
			// The list is passed as received; the view handles an empty list itself.
			view.showData(output);
		}

		@Override
		public void onSuccessMessage(String msg) {
			view.showMessage(msg);
		}

		@Override
		public void onFailure(String error) {
			view.showFailure(error);
		}

		@Override
		public void onError(ApiError error) {
			view.showApiError(error);
		}

	}
}
