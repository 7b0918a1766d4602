/*
 * Loads a company balance. onTextRejected shows a progress indicator and passes its string to the
 * MyBalanceLoader request class. MyBalanceResultCallback hides the indicator on each outcome, then
 * shows the MyBalanceEntity or passes failure text or an ApiError to the view.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.R;
import com.zendero.user.bean.MyBalanceEntity;
import com.zendero.user.callback.AddressSelectCallback;
import com.zendero.user.request.MyBalanceLoader;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.TextCallbackAA;
import com.zendero.user.view.MyBalanceCallback;

/**
 * Two types are named MyBalanceLoader here. The presenter interface is written out with its full
 * package, while the unqualified name in the constructor is the imported request class.
 */
public class MyBalancePresenter implements TextCallbackAA, com.zendero.user.presenter.MyBalanceLoader {
	private Context context;
	private MyBalanceCallback view;
	private AddressSelectCallback requester;

	public MyBalancePresenter(Context context, MyBalanceCallback view) {
		this.context = context;
		this.view = view;
		this.requester = new MyBalanceLoader(new MyBalanceResultCallback());
	}

	@Override
	public void onTextRejected(String requestBean) {
		view.showProgress(context.getResources().getString(
				R.string.common_loading_message));
		// The request string goes through the requester's loadCompanyBalance method.
		requester.loadCompanyBalance(requestBean);
	}

	private class MyBalanceResultCallback implements
			ResultCallback<MyBalanceEntity> {

		@Override
		public void onSuccess(int code, MyBalanceEntity result) {
			view.hideProgress();
			view.showMyBalance(result);
		}

		/**
		 * A success message only hides the indicator; its text goes nowhere.
		 */
		@Override
		public void onSuccessMessage(String message) {
			view.hideProgress();
		}

		@Override
		public void onFailure(String error) {
			view.hideProgress();
			view.showFailure(error);
		}

		@Override
		public void onError(ApiError error) {
			view.hideProgress();
			view.showError(error);
		}
	}

}
