/*
 * Routes red envelope requests to RedEnvelopeRequest and shows two kinds of reply on a
 * UserCouponView. onRedEnvelope sends an entity to the model and onRedEnvelopeEmpty asks it for a
 * count. The model gets a coupon callback and a string callback. Both act only on success, so
 * messages, failures and errors are dropped without any change to the view.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.bean.RedEnvelopeEntity;
import com.zendero.user.bean.UserCouponEntity;
import com.zendero.user.request.RedEnvelopeRequest;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.RedEnvelopeCallback;
import com.zendero.user.view.UserCouponView;

public class RedEnvelopePresenter implements RedEnvelopeCallback {
	private Context context;
	private UserCouponView view;
	/**
	 * The fully qualified callback.RedEnvelopeCallback is used because the simple name already
	 * refers to the callback2 interface this class implements.
	 */
	private com.zendero.user.callback.RedEnvelopeCallback model;

	public RedEnvelopePresenter(Context context, UserCouponView view) {
		this.context = context;
		this.view = view;
		// Constructor order: the coupon callback comes first and the string callback second.
		this.model = new RedEnvelopeRequest(new CouponCallback(),
				new RedEnvelopeStringCallback());
	}

	@Override
	public void onRedEnvelope(RedEnvelopeEntity redEnvelopeEntity) {
		model.requestRedEnvelope(redEnvelopeEntity);
	}

	@Override
	public void onRedEnvelopeEmpty() {
		model.loadRedEnvelopeCount();
	}

	private class RedEnvelopeStringCallback implements ResultCallback<String> {
		@Override
		public void onSuccess(int code, String message) {
			// A successful string reply is shown as a notice.
			view.showNotice(message);
		}

		@Override
		public void onSuccessMessage(String message) {
		}

		@Override
		public void onFailure(String message) {
		}

		@Override
		public void onError(ApiError apiError) {
		}
	}

	private class CouponCallback implements
			ResultCallback<UserCouponEntity> {
		@Override
		public void onSuccess(int code, UserCouponEntity userCouponEntity) {
			view.showUserCoupon(userCouponEntity);
		}

		@Override
		public void onSuccessMessage(String message) {
		}

		@Override
		public void onFailure(String message) {
		}

		@Override
		public void onError(ApiError apiError) {
		}
	}
}
