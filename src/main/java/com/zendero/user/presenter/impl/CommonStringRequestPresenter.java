/*
 * Submits a CommonRequestBean through an OrderFullSaver and shows the outcome on a
 * GenericItemCallback view. onList puts up a loading message and forwards the bean. The saver
 * reports through the inner CommonStringCallback, and each of its branches dismisses the progress
 * before passing the returned string, message, failure text or ApiError to the matching view
 * method.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.R;
import com.zendero.user.bean.CommonRequestBean;
import com.zendero.user.callback2.ListCallback;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.request.OrderFullSaver;
import com.zendero.user.view.GenericItemCallback;

public class CommonStringRequestPresenter implements ListCallback<CommonRequestBean> {
	private Context context;
	private GenericItemCallback view;
	private ListCallback presenter;

	public CommonStringRequestPresenter(Context context, GenericItemCallback view) {
		this.context = context;
		this.view = view;
		// The saver is built once per presenter with the inner callback bound to it, so every
		// request made through this presenter reports to the same view.
		presenter = new OrderFullSaver(new CommonStringCallback());
	}

	@Override
	public void onList(CommonRequestBean input) {
		// Shown before the request so the callback has a dialog to dismiss on any outcome.
		view.showProgress(context.getString(R.string.network_loading));
		presenter.onList(input);
	}

	private class CommonStringCallback implements ResultCallback<String> {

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
