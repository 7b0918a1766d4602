/*
 * Shows a loading indicator, then sends a function name and two parameters to RegisterRequest and
 * displays its RegisterEntity reply on a RegisterView. Each callback outcome hides the indicator
 * before it reports to the view, so once any reply arrives the indicator is closed.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.R;
import com.zendero.user.bean.RegisterEntity;
import com.zendero.user.callback.WithdrawCallback;
import com.zendero.user.request.RegisterRequest;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.TripleTextCallbackF;
import com.zendero.user.view.RegisterView;

/**
 * Presenter for registration. It passes a function name and two parameters through the model's
 * registerUser entry point.
 */
public class RegisterPresenter implements TripleTextCallbackF {
	private Context context;
	private RegisterView view;
	/**
	 * Held as WithdrawCallback, the interface whose registerUser method carries the three strings.
	 */
	private WithdrawCallback model;

	public RegisterPresenter(Context context, RegisterView view) {
		this.context = context;
		this.view = view;
		this.model = new RegisterRequest(new RegisterCallback());
	}

	@Override
	public void onTripleTexts(String function, String par1, String par2) {
		// Shown before the model call so that a reply arriving during the call hides an indicator
		// that is already open.
		view.showLoading(context.getString(R.string.network_loading));
		model.registerUser(function, par1, par2);
	}

	/**
	 * Package-private rather than private, so other classes in this package can also create it.
	 */
	class RegisterCallback implements ResultCallback<RegisterEntity> {

		@Override
		public void onSuccess(int code, RegisterEntity registerEntity) {
			view.hideLoading();
			view.showRegister(registerEntity);
		}

		@Override
		public void onSuccessMessage(String message) {
			view.hideLoading();
			view.showSuccessMessage(message);
		}

		@Override
		public void onFailure(String message) {
			view.hideLoading();
			view.showFailure(message);
		}

		@Override
		public void onError(ApiError apiError) {
			view.hideLoading();
			view.showError(apiError);
		}
	}
}
