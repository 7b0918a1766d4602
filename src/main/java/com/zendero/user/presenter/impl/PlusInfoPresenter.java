/*
 * Requests a PlusInforEntity for a string key through PlusInfoRequest and shows it as an item on a
 * GenericItemCallback view. onList shows a loading indicator first, and the callback hides it on
 * every outcome. Only success puts anything on the view, so messages, failures and errors leave no
 * visible result beyond the closed indicator.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.R;
import com.zendero.user.bean.PlusInforEntity;
import com.zendero.user.request.PlusInfoRequest;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.ListCallback;
import com.zendero.user.view.GenericItemCallback;

public class PlusInfoPresenter implements ListCallback<String> {
	private Context context;
	private GenericItemCallback view;
	/**
	 * Raw ListCallback, so the String key reaches the model as a plain Object.
	 */
	private ListCallback model;

	public PlusInfoPresenter(Context context, GenericItemCallback view) {
		this.context = context;
		this.view = view;
		this.model = new PlusInfoRequest(new PlusInfoCallback());
	}

	@Override
	public void onList(String key) {
		view.showLoading(context.getString(R.string.network_loading));
		model.onList(key);
	}

	private class PlusInfoCallback implements
			ResultCallback<PlusInforEntity> {
		@Override
		public void onSuccess(int code, PlusInforEntity stringStatusEntity) {
			view.hideLoading();
			view.showItem(stringStatusEntity);
		}

		@Override
		public void onSuccessMessage(String message) {
			view.hideLoading();
		}

		@Override
		public void onFailure(String message) {
			view.hideLoading();
		}

		@Override
		public void onError(ApiError apiError) {
			view.hideLoading();
		}
	}
}
