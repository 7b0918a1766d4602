/*
 * Loads a shop's business entity. onName passes the shop id and token to BusinessFetcher.loadShop
 * without showing any loading message. BusinessResultCallback delivers the entity only while the
 * hosting screen can still take it. All three other outcomes are toasted, and failures and errors
 * also go to the view.
 */
package com.zendero.user.presenter.impl;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.bean.BusinessEntity;
import com.zendero.user.callback.DeleteRecordCallback;
import com.zendero.user.request.BusinessFetcher;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.NameCallback;
import com.zendero.user.view.BusinessCallback;

public class BusinessPresenter implements
		NameCallback {
	private Context context;
	private BusinessCallback view;
	private DeleteRecordCallback requester;

	public BusinessPresenter(Context context, BusinessCallback view) {
		this.context = context;
		this.view = view;
		this.requester = new BusinessFetcher(new BusinessResultCallback());
	}

	@Override
	public void onName(String shopId, String token) {
		// The shop id and token go to the requester's loadShop method.
		requester.loadShop(shopId, token);
	}

	private class BusinessResultCallback implements
			ResultCallback<BusinessEntity> {

		@Override
		public void onSuccess(int code, BusinessEntity result) {
			// Only deliver the result while the hosting activity is still alive
			if (Build.VERSION.SDK_INT >= 17) {
				// Activity.isDestroyed exists from API level 17, so this branch casts the context
				// to an Activity and asks it directly. On these versions the context must be an
				// Activity.
				boolean isDestroyed = ((Activity) context).isDestroyed();
				if (!isDestroyed) {
					view.showBusiness(result);
				}
			} else {
				// Below API level 17 there is no isDestroyed, so the only check is that a context
				// was given.
				if (context != null) {
					view.showBusiness(result);
				}
			}
		}

		@Override
		public void onSuccessMessage(String message) {
			view.hideLoading();
			ToastUtil.showToast(context, message, false);
		}

		@Override
		public void onFailure(String error) {
			view.showFailure(error);
			ToastUtil.showToast(context, error, false);
		}

		@Override
		public void onError(ApiError error) {
			view.showError(error);
			ToastUtil.showToast(context, error.getMessage(), false);
		}
	}

}
