/*
 * Loads a list of department cards for a CommonRequestBean and shows it on a
 * DepartmentCardListView. The last request is kept in a field. The inner callback reads that
 * request's flags to decide whether to hide loading and whether an API error goes to the view or
 * only to a toast. loadDepartmentCards and onRequestBean do the same work.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.R;
import com.zendero.user.bean.CommonRequestBean;
import com.zendero.user.bean.DepartmentCardEntity;
import com.zendero.user.request.DeptCardListRequest;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.RequestBeanCallback;
import com.zendero.user.view.DepartmentCardListView;
import com.zendero.user.presenter.IDepartmentCardPresenter;

import java.util.List;

public class DepartmentCardPresenter implements RequestBeanCallback, IDepartmentCardPresenter {

	private Context context;
	private DepartmentCardListView view;
	private RequestBeanCallback model;
	/**
	 * Holds the latest request so the asynchronous callbacks can read its flags. A second request
	 * made before the first answers replaces it, and the first answer is then judged by the second
	 * request's flags.
	 */
	private CommonRequestBean request;

	public DepartmentCardPresenter(Context context, DepartmentCardListView view) {
		this.context = context;
		this.view = view;
		model = new DeptCardListRequest(new DepartmentCardCallback());
	}

	@Override
	public void loadDepartmentCards(CommonRequestBean request) {
		onRequestBean(request);
	}

	@Override
	public void onRequestBean(CommonRequestBean request) {
		this.request = request;
		// A null request shows no loading but is still passed to the model.
		if (request != null && request.isShowLoading()) {
			String loading = context.getResources().getString(
					R.string.common_loading_message);
			view.showLoading(loading);
		}
		model.onRequestBean(request);
	}

	private class DepartmentCardCallback implements
			ResultCallback<List<DepartmentCardEntity>> {

		@Override
		public void onSuccess(int operate, List<DepartmentCardEntity> t) {
			// Mirrors the check in onRequestBean, so hideLoading runs only when showLoading ran
			// for the stored request.
			if (request != null && request.isShowLoading()) {
				view.hideLoading();
			}
			view.showDepartmentCards(t);
		}

		@Override
		public void onSuccessMessage(String message) {
			if (request != null && request.isShowLoading()) {
				view.hideLoading();
			}
			view.showMessage(message);
		}

		@Override
		public void onFailure(String message) {
			if (request != null && request.isShowLoading()) {
				view.hideLoading();
			}
			view.showFailure(message);
		}

		@Override
		public void onError(ApiError message) {
			if (request != null && request.isShowLoading()) {
				view.hideLoading();
			}
			// With showError false, or a null request, the error shows only as a toast. For
			// example, showLoading true and showError false hides loading and then shows the
			// toast.
			if (request != null && request.isShowError()) {
				view.showApiError(message);
			} else {
				ToastUtil.show(context, message.getMessage(), false);
			}
		}

	}
}
