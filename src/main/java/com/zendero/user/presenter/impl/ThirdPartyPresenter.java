/*
 * Submits a pay order made of three strings through the request class and relays the outcome to a
 * MessageView. A loading message is shown before the call, and every callback hides it. A success
 * string and a success message both reach showMessage, so the view gets the same call in either
 * case.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.R;
import com.zendero.user.callback.PayOrderCallback;
import com.zendero.user.request.PayOrderPresenter;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.TextTripleCallback;
import com.zendero.user.view.MessageView;

public class ThirdPartyPresenter implements TextTripleCallback {

	private Context context;
	private MessageView view;
	private PayOrderCallback model;

	public ThirdPartyPresenter(Context context, MessageView view) {
		this.context = context;
		this.view = view;
		// PayOrderPresenter, imported from the request package, serves as the model here and
		// reports through ThirdPartyCallback.
		model = new PayOrderPresenter(new ThirdPartyCallback());
	}

	@Override
	public void onResult(String orderType, String expiredCode, String expiredMsg) {
		view.showProgress(context.getString(R.string.network_loading));
		// The three strings keep their order: orderType, expiredCode, expiredMsg.
		model.submitPayOrder(orderType, expiredCode, expiredMsg);
	}

	private class ThirdPartyCallback implements ResultCallback<String> {

		/**
		 * The returned string is the Alipay order info, which the view's showMessage hands to Alipay.
		 */
		@Override
		public void onSuccess(int operate, String t) {
			view.hideProgress();
			view.showMessage(t);
		}

		@Override
		public void onSuccessMessage(String message) {
			view.hideProgress();
			view.showMessage(message);
		}

		@Override
		public void onFailure(String message) {
			view.hideProgress();
			view.showFailure(message);
		}

		@Override
		public void onError(ApiError message) {
			view.hideProgress();
			view.showApiError(message);
		}

	}
}
