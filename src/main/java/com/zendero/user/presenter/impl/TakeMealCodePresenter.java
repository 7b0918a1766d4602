/*
 * Requests a meal pickup code and shows it on a TakeMealCodeView. getTakeMealCode forwards its six
 * values by position to onIntSixTexts, which shows a loading message and passes them in the same
 * order to a TakeMealCodeLoader. The inner TakeMealCodeCallback dismisses progress in every
 * branch, then shows the TakeMealCodeBean, a message, a long-flag toast for failures, or an API
 * error.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.user.R;
import com.zendero.user.bean.TakeMealCodeBean;
import com.zendero.user.callback2.IntSixTextCallbackB;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.request.TakeMealCodeLoader;
import com.zendero.user.view.TakeMealCodeView;
import com.zendero.user.presenter.ITakeMealCodePresenter;

public class TakeMealCodePresenter implements IntSixTextCallbackB, ITakeMealCodePresenter {
	private Context context;
	private TakeMealCodeView view;
	private TakeMealCodeLoader model;

	public TakeMealCodePresenter(Context context, TakeMealCodeView view) {
		this.context = context;
		this.view = view;
		model = new TakeMealCodeLoader(new TakeMealCodeCallback());
	}

	@Override
	public void getTakeMealCode(int takeMealType, String useMealTime, String shopId, String shopName, String mealName, String orderDeptId) {
		// Only the position of each argument counts: takeMealType lands in payType, useMealTime in
		// friendId, shopId in friendName, shopName in friendPhone, mealName in orderNo,
		// orderDeptId in shopAccount.
		onIntSixTexts(takeMealType, useMealTime, shopId, shopName, mealName, orderDeptId);
	}

	@Override
	public void onIntSixTexts(int payType, String friendId, String friendName, String friendPhone, String orderNo,
			String shopAccount) {
		view.showProgress(context.getString(R.string.network_loading));
		// The six values keep the same order on the way to the loader, so the parameter names here
		// do not describe what is sent.
		model.onIntSixTexts(payType, friendId, friendName, friendPhone, orderNo, shopAccount);
	}

	private class TakeMealCodeCallback implements ResultCallback<TakeMealCodeBean> {

		@Override
		public void onSuccess(int requestCode, TakeMealCodeBean output) {
			view.dismissProgress();
			view.showTakeMealCode(output);
		}

		@Override
		public void onSuccessMessage(String msg) {
			view.dismissProgress();
			view.showMessage(msg);
		}

		@Override
		public void onFailure(String error) {
			view.dismissProgress();
			// Failures become a toast passed true as its last argument instead of going to the
			// view.
			ToastUtil.show(context, error, true);
		}

		@Override
		public void onError(ApiError error) {
			view.dismissProgress();
			view.showApiError(error);
		}

	}
}
