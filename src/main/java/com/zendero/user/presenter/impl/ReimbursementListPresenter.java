/*
 * Loads a reimbursement list through ReimbursementListApi and shows it on a GenericValueCallback
 * view. onValue stores the request in listRequest before it calls the model, and every callback
 * outcome consults that stored request. Its showLoading flag decides whether the indicator is
 * hidden, and its showError flag picks between showing the error on the view and a toast. A later
 * onValue call replaces the stored request for any reply still pending.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.user.R;
import com.zendero.user.bean.CommonRequestBean;
import com.zendero.user.bean.ReimbursementEntity;
import com.zendero.user.request.ReimbursementListApi;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.ValueCallback2;
import com.zendero.user.view.GenericValueCallback;

import java.util.List;

public class ReimbursementListPresenter implements
		ValueCallback2<CommonRequestBean> {
	/**
	 * Null before the first onValue call or after a null key; the callbacks then skip hideLoading
	 * and fall back to a toast for errors.
	 */
	private CommonRequestBean listRequest;
	private Context context;
	private GenericValueCallback view;
	/**
	 * Raw ValueCallback2, so the key reaches the model without a generic type.
	 */
	private ValueCallback2 model;

	public ReimbursementListPresenter(Context context,
                                      GenericValueCallback view) {
		this.context = context;
		this.view = view;
		this.model = new ReimbursementListApi(new ReimbursementListCallback());
	}

	@Override
	public void onValue(CommonRequestBean key) {
		// Set first so that replies arriving during the model call read the matching flags.
		this.listRequest = key;
		if (listRequest != null && listRequest.isShowLoading()) {
			view.showLoading(context.getResources().getString(
					R.string.common_loading_message));
		}
		model.onValue(key);
	}

	private class ReimbursementListCallback implements
			ResultCallback<List<ReimbursementEntity>> {
		@Override
		public void onSuccess(int code,
				List<ReimbursementEntity> reimbursementEntityList) {
			if (listRequest != null && listRequest.isShowLoading()) {
				view.hideLoading();
			}
			// The list goes to showValue unchanged, and an empty list is passed on as well.
			view.showValue(reimbursementEntityList);
		}

		@Override
		public void onSuccessMessage(String message) {
			if (listRequest != null && listRequest.isShowLoading()) {
				view.hideLoading();
			}
			view.showSuccessMessage(message);
		}

		@Override
		public void onFailure(String message) {
			if (listRequest != null && listRequest.isShowLoading()) {
				view.hideLoading();
			}
			view.showFailure(message);
		}

		@Override
		public void onError(ApiError apiError) {
			if (listRequest != null && listRequest.isShowLoading()) {
				view.hideLoading();
			}
			// Example: with showLoading true and showError false, an error causes hideLoading and
			// then a toast of the error message.
			if (listRequest != null && listRequest.isShowError()) {
				view.showError(apiError);
			} else {
				ToastUtil.show(context, apiError.getMessage(), false);
			}
		}
	}
}
