/*
 * Loads one shop by id and shows it on the view. loadShop calls onTextSent, which passes the id to
 * a ShopRequest; no progress is shown on this path. The inner ShopCallback sends the ShopEntity to
 * showShop, failures to showError and API errors to showShopLoadError, and ignores success
 * messages.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.bean.ShopEntity;
import com.zendero.user.callback.SmsCallback;
import com.zendero.user.callback2.TextCallbackN;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.request.ShopRequest;
import com.zendero.user.presenter.IShopPresenter;

public class ShopPresenter implements TextCallbackN, IShopPresenter {
	private Context context;
	/**
	 * Fully qualified because the inner class below has the same simple name, ShopCallback.
	 */
	private com.zendero.user.view.ShopCallback view;
	private SmsCallback model;

	public ShopPresenter(Context context, com.zendero.user.view.ShopCallback view) {
		this.context = context;
		this.view = view;
		model = new ShopRequest(new ShopCallback());
	}

	@Override
	public void loadShop(String shopId) {
		// Both entry points end at the same request, so callers may use either interface.
		onTextSent(shopId);
	}

	@Override
	public void onTextSent(String text) {
		model.loadShop(text);
	}

	private class ShopCallback implements ResultCallback<ShopEntity> {

		@Override
		public void onSuccess(int requestCode, ShopEntity output) {
			view.showShop(output);
		}

		/**
		 * Left empty, so success messages from the request are dropped.
		 */
		@Override
		public void onSuccessMessage(String msg) {

		}

		@Override
		public void onFailure(String error) {
			view.showError(error);
		}

		@Override
		public void onError(ApiError error) {
			view.showShopLoadError(error);
		}

	}
}
