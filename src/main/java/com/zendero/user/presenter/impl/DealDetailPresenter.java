/*
 * Loads one page of flow entries for a card between a start time and an end time and shows it on a
 * NewDealDetailView. A progress dialog is shown only for a refresh, but every callback hides
 * progress. Every outcome except plain success also shows a toast with the message text.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.R;
import com.zendero.user.bean.NewDealDetailEntity;
import com.zendero.user.callback.CouponSubmitCallback;
import com.zendero.user.request.DeptCardFlowRequest;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.FiveTextFlagCallback;
import com.zendero.user.view.NewDealDetailView;

public class DealDetailPresenter implements FiveTextFlagCallback{
	
	private Context context;
	private NewDealDetailView view;
	private CouponSubmitCallback model;

	public DealDetailPresenter(Context context, NewDealDetailView view) {
		this.context = context;
		this.view = view;
		model = new DeptCardFlowRequest(new DealDetailCallback());
	}
	
	@Override
	public void onFiveTextsFlag(String cardId, String startTime, String endTime, String pageSize, String pageNum, boolean refresh){
		// Paging with refresh false shows no progress text, yet hideProgress is still called when
		// the result arrives.
		if (refresh) {
			String loading = context.getResources().getString(R.string.common_loading_message);
			view.showProgress(loading);
 		}
		// The five strings reach loadCardFlowPage in the order cardId, startTime, endTime,
		// pageSize, pageNum, so the page size comes before the page number.
		model.loadCardFlowPage(cardId, startTime, endTime, pageSize, pageNum);
	}
	
	private class DealDetailCallback implements ResultCallback<NewDealDetailEntity>{

		@Override
		public void onSuccess(int operate, NewDealDetailEntity t) {
			view.hideProgress();
			view.showNewDealDetail(t);
		}

		@Override
		public void onSuccessMessage(String message) {
			view.hideProgress();
			view.showMessage(message);
			ToastUtil.show(context, message, false);
		}

		@Override
		public void onFailure(String message) {
			view.hideProgress();
			view.showFailure(message);
			ToastUtil.show(context, message, false);
		}

		@Override
		public void onError(ApiError message) {
			view.hideProgress();
			view.showApiError(message);
			// The toast uses the error's message text, while the view receives the whole ApiError.
			ToastUtil.show(context, message.getMessage(), false);
		}
		
	}
	
}
