/*
 * Sends an UpdateOrderDishBean through an update request and shows the result on a
 * GenericItemCallback view. onList shows a loading message and hands the bean to the model, which
 * shares the ListCallback interface. The inner callback hides progress on all four outcomes and
 * passes on the returned string, a message, a failure or an API error.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.R;
import com.zendero.user.bean.UpdateOrderDishBean;
import com.zendero.user.request.UpdateOrderDishRequest;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.ListCallback;
import com.zendero.user.view.GenericItemCallback;

public class UpdateOrderDishPresenter implements ListCallback<UpdateOrderDishBean>{
	
	private Context context;
	private GenericItemCallback view;
	/**
	 * Declared with the raw ListCallback type, so onList on the model accepts any object without a
	 * compile-time check.
	 */
	private ListCallback model;
	
	public UpdateOrderDishPresenter(Context context, GenericItemCallback view) {
		this.context = context;
		this.view = view;
		model = new UpdateOrderDishRequest(new UpdateOrderDishCallback());
	}
	
	@Override
	public void onList(UpdateOrderDishBean updateOrderDishBean){
		view.showProgress(context.getString(R.string.common_loading_message));
		model.onList(updateOrderDishBean);
	}
	
	class UpdateOrderDishCallback implements ResultCallback<String>{

		@Override
		public void onSuccess(int operate, String t) {
			view.hideProgress();
			// The result string goes to showItem; the operate code is ignored.
			view.showItem(t);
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
