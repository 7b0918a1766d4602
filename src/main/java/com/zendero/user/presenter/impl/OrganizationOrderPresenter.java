/*
 * Loads a page of department orders by sort type and page number and shows them on an
 * OrganizationOrderView. The refresh flag from each call is stored so the callback can pass it,
 * together with the list, to showOrganizationOrders.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.bean.OrganizationOrderEntity;
import com.zendero.user.callback.FavoriteCallback;
import com.zendero.user.request.OrderDeptRequest;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.TwoTextTwoFlagCallback;
import com.zendero.user.view.OrganizationOrderView;

import java.util.List;

public class OrganizationOrderPresenter implements TwoTextTwoFlagCallback {
	
	/**
	 * Overwritten by each onTwoTextsTwoFlags call, so an older answer that arrives after a newer
	 * call is shown with the newer flag.
	 */
	private boolean refresh;
	private OrganizationOrderView view;
	private FavoriteCallback model;

	public OrganizationOrderPresenter(Context context, OrganizationOrderView view) {
		this.view = view;
		// The constructor's context parameter is not stored; this presenter keeps only the view
		// and the model.
		model = new OrderDeptRequest(new OrganizationOrderCallback());
	}
	
	@Override
	public void onTwoTextsTwoFlags(String sortType, String pageNum, boolean refresh, boolean pullUp) {
		this.refresh = refresh;
		// Only sortType and pageNum reach the request; pullUp is not used here.
		model.loadOrderDepts(sortType, pageNum);
	}
	
	private class OrganizationOrderCallback implements ResultCallback<List<OrganizationOrderEntity>>{

		@Override
		public void onSuccess(int operate, List<OrganizationOrderEntity> t) {
			view.hideLoading();
			view.showOrganizationOrders(t, refresh);
		}

		@Override
		public void onSuccessMessage(String message) {
			// The message text is dropped; only loading is hidden.
			view.hideLoading();
		}

		@Override
		public void onFailure(String message) {
			view.hideLoading();
			ApiError error = new ApiError();
			error.setMessage(message);
			view.showFailure(message);
		}

		@Override
		public void onError(ApiError message) {
			view.hideLoading();
			view.showApiError(message);
		}
		
	}
}
