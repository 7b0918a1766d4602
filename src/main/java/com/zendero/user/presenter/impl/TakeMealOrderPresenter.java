/*
 * Saves a meal pickup order and shows the outcome on a ProgressDialogView. onValue records the
 * OrderTakeMealEntity and forwards it to a DeptCardSaver without showing a loading dialog. The
 * inner TakeMealOrderCallback reads that recorded order on every result: it dismisses the dialog
 * only when the order is set and uses the order's show-window id or its presence to choose which
 * view method reports the outcome.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.user.bean.OrderTakeMealEntity;
import com.zendero.user.callback2.GenericCallbackD;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.request.DeptCardSaver;
import com.zendero.user.view.ProgressDialogView;

public class TakeMealOrderPresenter implements GenericCallbackD<OrderTakeMealEntity> {

	private ProgressDialogView view;
	private DeptCardSaver model;
	/**
	 * Set by onValue before the save starts; the callback relies on it to choose how results are
	 * shown.
	 */
	private OrderTakeMealEntity takeMealOrder;
	private Context context;

	public TakeMealOrderPresenter(Context context, ProgressDialogView view) {
		this.context = context;
		this.view = view;
		model = new DeptCardSaver(new TakeMealOrderCallback());
	}

	@Override
	public void onValue(OrderTakeMealEntity input) {
		// Stored first so the value is in place when the saver reports back.
		takeMealOrder = input;
		model.onValue(input);
	}

	private class TakeMealOrderCallback implements ResultCallback<String> {

		@Override
		public void onSuccess(int requestCode, String output) {
			if (takeMealOrder != null)
				view.dismissLoadingDialog();
			// An empty show-window id means a plain success; otherwise the returned string is
			// shown as the pickup window, e.g. id "" leads to showTakeMealSuccess.
			if (takeMealOrder.getShowWindowId().isEmpty()) {
				view.showTakeMealSuccess();
			} else {
				view.showTakeMealWindow(output);
			}
		}

		@Override
		public void onSuccessMessage(String msg) {
			if (takeMealOrder != null)
				view.dismissLoadingDialog();
			view.showMessage(msg);
		}

		@Override
		public void onFailure(String error) {
			if (takeMealOrder != null)
				view.dismissLoadingDialog();
			view.showFailure(error);
		}

		@Override
		public void onError(ApiError error) {
			if (takeMealOrder != null)
				view.dismissLoadingDialog();
			// With a recorded order the error goes to the view; without one its message is shown
			// as a short toast.
			if (takeMealOrder != null) {
				view.showApiError(error);
			} else {
				ToastUtil.show(context, error.getMessage(), false);
			}
		}

	}
}
