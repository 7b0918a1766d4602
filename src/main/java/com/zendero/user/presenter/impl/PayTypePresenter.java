/*
 * Loads the list of pay types when the screen attaches and shows it on a PaymentView. onAttach
 * shows a loading message, then calls onAttach on a PayTypeListLoader held through the same
 * VoidCallbackJ interface. The inner PayTypeListCallback dismisses progress in every branch; the
 * list goes to showPayTypes, while messages, failures and API errors become toasts called with
 * true as their last argument.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.user.R;
import com.zendero.user.bean.PayTypeEntity;
import com.zendero.user.callback2.VoidCallbackJ;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.request.PayTypeListLoader;
import com.zendero.user.view.PaymentView;
import com.zendero.user.presenter.PayTypeCallback;

import java.util.List;

public class PayTypePresenter implements VoidCallbackJ, PayTypeCallback {
	private Context context;
	private PaymentView view;
	private VoidCallbackJ presenter;

	public PayTypePresenter(Context context, PaymentView view) {
		this.context = context;
		this.view = view;
		// Held as VoidCallbackJ, so this presenter and the loader share the single onAttach entry
		// point.
		presenter = new PayTypeListLoader(new PayTypeListCallback());
	}

	@Override
	public void onAttach() {
		view.showProgress(context.getString(R.string.network_loading));
		presenter.onAttach();
	}

	private class PayTypeListCallback implements ResultCallback<List<PayTypeEntity>> {

		@Override
		public void onSuccess(int requestCode, List<PayTypeEntity> output) {
			view.dismissProgress();
			view.showPayTypes(output);
		}

		@Override
		public void onSuccessMessage(String msg) {
			view.dismissProgress();
			ToastUtil.show(context, msg, true);
		}

		@Override
		public void onFailure(String error) {
			view.dismissProgress();
			ToastUtil.show(context, error, true);
		}

		@Override
		public void onError(ApiError error) {
			view.dismissProgress();
			// A null error produces an empty toast text instead of a dereference.
			ToastUtil.show(context, error != null ? error.getMessage() : "", true);
		}

	}

}
