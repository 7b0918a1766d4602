/*
 * onValue shows a loading message and passes the OrderEntity to a product-type request. The
 * request's inner callback hides progress and delivers a list of ProductTypeEntity, a message, a
 * failure or an API error to a GenericValueCallback view. Because the presenter and its model
 * share one interface, the presenter passes the value through and adds only the progress handling.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.R;
import com.zendero.user.bean.OrderEntity;
import com.zendero.user.bean.ProductTypeEntity;
import com.zendero.user.request.ProductTypeRequest;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.ValueCallback2;
import com.zendero.user.view.GenericValueCallback;

import java.util.List;

/**
 * Presenter that loads product types for an order; the request model uses the same ValueCallback2
 * interface.
 */
public class ProductTypePresenter implements ValueCallback2<OrderEntity>{

	private Context context;
	private GenericValueCallback view;
	/**
	 * The model is declared as a raw ValueCallback2, so onValue on it is not type-checked against
	 * OrderEntity.
	 */
	private ValueCallback2 model;
	
	public ProductTypePresenter(Context context, GenericValueCallback view) {
		this.context = context;
		this.view = view;
		model = new ProductTypeRequest(new ProductTypeCallback());
	}
	
	@Override
    public void onValue(OrderEntity orderInfo){
		String loading = context.getResources().getString(R.string.common_loading_message);
		// Progress is shown on every call, and each of the four callbacks hides it, so each
		// request gets one show and one hide.
		view.showProgress(loading);
		model.onValue(orderInfo);
	}

	private class ProductTypeCallback implements ResultCallback<List<ProductTypeEntity>>{

		@Override
		public void onSuccess(int operate, List<ProductTypeEntity> t) {
			view.hideProgress();
			// The list goes to showValue as it is; the operate code is ignored.
			view.showValue(t);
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
