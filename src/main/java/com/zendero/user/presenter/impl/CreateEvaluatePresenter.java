/*
 * Drives two calls on an order-evaluation request: creating an evaluation for a shop and order,
 * and loading the foods of an order. Each call has its own inner callback, so a creation result
 * and a food list reach the FoodListView by different paths. Failures and API errors from either
 * call take the same showFailure and showApiError route. No loading indicator is used.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.bean.CreateEvaluateEntity;
import com.zendero.user.bean.FoodBean;

import com.zendero.user.request.OrderEvaluateRequest;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.EvaluateCallback;
import com.zendero.user.view.FoodListView;

import java.util.List;

public class CreateEvaluatePresenter implements EvaluateCallback {

	private Context context;
	private FoodListView view;
	private com.zendero.user.callback.EvaluateCallback model;
	
	public CreateEvaluatePresenter(Context context, FoodListView view) {
		this.context = context;
		this.view = view;
		// The request gets two separate callbacks: one for the result of creating an evaluation,
		// one for the food list that loadOrderFoods returns.
		model = new OrderEvaluateRequest(new com.zendero.user.presenter.impl.CreateEvaluatePresenter.EvaluateResultCallback(), new com.zendero.user.presenter.impl.CreateEvaluatePresenter.FoodListCallback());
	}
	
	@Override
    public void onEvaluateCreated(String shopId, String orderId, CreateEvaluateEntity flag){
		model.createEvaluate(shopId, orderId, flag);
	}
	
	@Override
	public void onEvaluateError(String orderId) {
		// Only the order id is used: it asks the request for that order's foods, which come back
		// through FoodListCallback rather than EvaluateResultCallback.
		model.loadOrderFoods(orderId);
	}
	
	private class EvaluateResultCallback implements ResultCallback<String>{

		@Override
		public void onSuccess(int operate, String t) {
			// The result string of a created evaluation goes to showError. The operate code is
			// ignored.
			view.showError(t);
		}

		@Override
		public void onSuccessMessage(String message) {
		}

		@Override
		public void onFailure(String message) {
			view.showFailure(message);
		}

		@Override
		public void onError(ApiError message) {
			view.showApiError(message);
		}
		
	}

	private class FoodListCallback implements ResultCallback<List<FoodBean>>{

		@Override
		public void onSuccess(int operate, List<FoodBean> t) {
			// The list is passed on as received, with no null or empty check here.
			view.showFoodList(t);
		}

		@Override
		public void onSuccessMessage(String message) {
		}

		@Override
		public void onFailure(String message) {
			view.showFailure(message);
		}

		@Override
		public void onError(ApiError message) {
			view.showApiError(message);
		}
		
	}
}
