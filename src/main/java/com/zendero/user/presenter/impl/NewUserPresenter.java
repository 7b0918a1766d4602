/*
 * Runs two user requests through one UserAuthApi and routes their results to a NewUserView. Both
 * entry points show a loading message, then call the same-named method on the api. The api holds
 * two callbacks: String results go to UserCodeCallback, which forwards to view methods, and
 * NewUserEntity results go to NewUserCallback, which shows the entity on the view but reports
 * messages and errors as short toasts.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.user.R;
import com.zendero.user.callback2.TextCallbackM;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.db.entity.NewUserEntity;
import com.zendero.user.request.UserAuthApi;
import com.zendero.user.view.NewUserView;

public class NewUserPresenter implements TextCallbackM {
	private Context context;
	private NewUserView view;
	private UserAuthApi model;

	public NewUserPresenter(Context context, NewUserView view) {
		this.context = context;
		this.view = view;
		// Argument order matters: the string callback comes first and the entity callback second,
		// matching the api's constructor.
		model = new UserAuthApi(new UserCodeCallback(), new NewUserCallback());
	}

	@Override
	public void onTextMain(String newOrChoice) {
		view.showProgress(context.getString(R.string.network_loading));
		model.onTextMain(newOrChoice);
	}

	@Override
	public void onTextPairMain(String friendPhone, String friendName) {
		view.showProgress(context.getString(R.string.network_loading));
		// Both values are forwarded in the order received; this presenter does not check them.
		model.onTextPairMain(friendPhone, friendName);
	}

	/**
	 * Receives NewUserEntity results; only success reaches the view, every other outcome becomes a
	 * toast after the progress is dismissed.
	 */
	private class NewUserCallback implements ResultCallback<NewUserEntity> {

		@Override
		public void onSuccess(int requestCode, NewUserEntity output) {
			view.dismissProgress();
			view.showNewUser(output);
		}

		@Override
		public void onSuccessMessage(String msg) {
			view.dismissProgress();
			ToastUtil.show(context, msg, false);
		}

		@Override
		public void onFailure(String error) {
			view.dismissProgress();
			ToastUtil.show(context, error, false);
		}

		@Override
		public void onError(ApiError error) {
			view.dismissProgress();
			// A null error is shown as a fixed fallback text instead of dereferencing it.
			ToastUtil.show(context, (null == error) ? "网络连接失败" : error.getMessage(), false);
		}

	}

	private class UserCodeCallback implements ResultCallback<String> {

		@Override
		public void onSuccess(int requestCode, String output) {
			view.dismissProgress();
			view.showError(output);
		}

		@Override
		public void onSuccessMessage(String msg) {
			view.dismissProgress();
			view.showMessage(msg);
		}

		@Override
		public void onFailure(String error) {
			view.dismissProgress();
			view.showFailure(error);
		}

		@Override
		public void onError(ApiError error) {
			view.dismissProgress();
			view.showApiError(error);
		}

	}

}
