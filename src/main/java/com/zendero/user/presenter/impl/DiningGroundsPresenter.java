/*
 * Loads the list of dining grounds and shows it on a DiningGroundsView, with a loading message
 * shown during the request. loadDiningGrounds simply calls onFinished, which shows loading and
 * then triggers the model. The model is a separate DiningGroundsRequest that shares the
 * VoidCallbackB interface, so calling onFinished on it starts the request rather than calling back
 * into this presenter.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.MyApplication;
import com.zendero.user.R;
import com.zendero.user.bean.DiningGrounds;
import com.zendero.user.request.DiningGroundsRequest;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.VoidCallbackB;
import com.zendero.user.view.DiningGroundsView;
import com.zendero.user.presenter.IDiningGroundsPresenter;

import java.util.List;

public class DiningGroundsPresenter implements VoidCallbackB, IDiningGroundsPresenter {
	
	private Context context;
	private DiningGroundsView view;
	private VoidCallbackB model;

	public DiningGroundsPresenter(Context context, DiningGroundsView view) {
		this.context = context;
		this.view = view;
		model = new DiningGroundsRequest(new DiningGroundsCallback());
	}

	@Override
	public void loadDiningGrounds() {
		onFinished();
	}
	
	@Override
	public void onFinished() {
		// The loading text comes from the MyApplication singleton, not from the stored context, so
		// that instance must exist before this call.
		view.showLoading(MyApplication.getInstance().getString(R.string.network_loading));
		model.onFinished();
	}
	
	private class DiningGroundsCallback implements ResultCallback<List<DiningGrounds>>{

		@Override
		public void onSuccess(int operate, List<DiningGrounds> t) {
			view.hideLoading();
			view.showDiningGrounds(t);
		}

		@Override
		public void onSuccessMessage(String message) {
			view.hideLoading();
			view.showMessage(message);
		}

		@Override
		public void onFailure(String message) {
			view.hideLoading();
			view.showFailure(message);
		}

		@Override
		public void onError(ApiError message) {
			view.hideLoading();
			view.showApiError(message);
		}
		
	}
}
