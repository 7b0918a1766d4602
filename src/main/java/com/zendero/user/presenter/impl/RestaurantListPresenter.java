/*
 * Queries shops with a ShopQueryEntity and shows the returned restaurant list on a
 * RestaurantListView. onShopQuery shows a loading message before calling queryShop. Every callback
 * hides loading before handing on the list, a failure or an API error.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.R;
import com.zendero.user.bean.RestaurantListEntity;
import com.zendero.user.bean.ShopQueryEntity;

import com.zendero.user.request.ShopQueryRequest;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.ShopQueryCallback;
import com.zendero.user.view.RestaurantListView;

import java.util.List;

public class RestaurantListPresenter implements ShopQueryCallback{
	
	private Context context;
	private RestaurantListView view;
	private com.zendero.user.callback.ShopQueryCallback model;

	public RestaurantListPresenter(Context context, RestaurantListView view) {
		this.context = context;
		this.view = view;
		model = new ShopQueryRequest(new RestaurantListCallback());
	}
	
	
	@Override
    public void onShopQuery(ShopQueryEntity request){
		String loading = context.getResources().getString(R.string.common_loading_message);
		view.showLoading(loading);
		// The query entity is passed on unchanged; this presenter reads none of its fields.
		model.queryShop(request);
	}
	
	private class RestaurantListCallback implements ResultCallback<List<RestaurantListEntity>>{

		@Override
		public void onSuccess(int operate, List<RestaurantListEntity> t) {
			view.hideLoading();
			view.showRestaurants(t);
		}

		@Override
		public void onSuccessMessage(String message) {
			// A success message only hides loading; its text is not shown.
			view.hideLoading();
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
