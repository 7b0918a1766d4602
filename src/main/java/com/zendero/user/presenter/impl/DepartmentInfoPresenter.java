/*
 * Asks a department-info request to load again each time onDone is called, and puts the result on
 * a DepartmentInfoView. The inner class has the same name as the imported DepartmentInfoCallback
 * interface. Inside the class body, the simple name refers to the inner class, as in the
 * constructor.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.bean.DepartmentInfoEntity;
import com.zendero.user.callback.RetryCallback;
import com.zendero.user.request.DeptInfoRequest;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.VoidCallbackA;
import com.zendero.user.view.DepartmentInfoView;
import com.zendero.user.presenter.DepartmentInfoCallback;

public class DepartmentInfoPresenter implements VoidCallbackA, DepartmentInfoCallback {

	private Context context;
	private DepartmentInfoView view;
	private RetryCallback model;

	public DepartmentInfoPresenter(Context context, DepartmentInfoView view) {
		this.context = context;
		this.view = view;
		model = new DeptInfoRequest(new DepartmentInfoCallback());
	}

	@Override
	public void onDone() {
		// No arguments are passed: the model's retry call does the whole load.
		model.retry();
	}

	private class DepartmentInfoCallback implements
			ResultCallback<DepartmentInfoEntity> {

		@Override
		public void onSuccess(int type, DepartmentInfoEntity t) {
			// On success the view only receives the entity; progress is not hidden here, unlike
			// the other three outcomes.
			view.showDepartmentInfo(t);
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
		public void onError(ApiError error) {
			view.hideProgress();
			view.showApiError(error);
			ToastUtil.show(context, error.getMessage(), false);
		}
	}
}
