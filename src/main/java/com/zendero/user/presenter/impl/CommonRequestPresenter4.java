/*
 * Sends a CommonRequestBean to the order-info updater and reflects the outcome on a
 * GenericItemCallback view. onList shows a loading message first, then hands the bean to the
 * OrderInfoUpdater built in the constructor. That updater reports back through the inner
 * StringCallback, whose four branches each dismiss the progress before showing the result,
 * message, failure or API error.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.R;
import com.zendero.user.bean.CommonRequestBean;
import com.zendero.user.callback2.ListCallback;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.request.OrderInfoUpdater;
import com.zendero.user.view.GenericItemCallback;

public class CommonRequestPresenter4 implements ListCallback<CommonRequestBean> {
	private Context context;
	private GenericItemCallback view;
	private ListCallback presenter;

	public CommonRequestPresenter4(Context context, GenericItemCallback view) {
		this.context = context;
		this.view = view;
		// The updater keeps the inner callback, so its results reach this presenter's view only
		// through StringCallback.
		presenter = new OrderInfoUpdater(new StringCallback());
	}

	@Override
	public void onList(CommonRequestBean input) {
		// Progress is shown before the request starts so that each callback branch can dismiss it.
		view.showProgress(context.getString(R.string.network_loading));
		presenter.onList(input);
	}

	private class StringCallback implements ResultCallback<String> {

		@Override
		public void onSuccess(int requestCode, String output) {
			view.dismissProgress();
			view.showItem(output);
		}

		@Override
		public void onSuccessMessage(String msg) {
			view.dismissProgress();
			view.showMessage(msg);
		}

		@Override
		public void onFailure(String error) {
			view.dismissProgress();
			view.showFailure(error);
		}

		@Override
		public void onError(ApiError error) {
			view.dismissProgress();
			view.showApiError(error);
		}

	}
}
