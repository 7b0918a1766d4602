/*
 * Loads a list of integer ids for a given text through PayTypeByCompanyRequest and shows them on
 * an IdListView. onTextCopied shows a loading indicator and forwards the text to the model. The
 * single callback hides the indicator on every outcome, then passes the ids, message or error to
 * the view.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.R;
import com.zendero.user.request.PayTypeByCompanyRequest;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.TextCallbackQ;
import com.zendero.user.view.IdListView;
import com.zendero.user.presenter.CompanyPresenter;

import java.util.List;

public class IdListPresenter implements TextCallbackQ, CompanyPresenter {
	private Context context;
	private IdListView view;
	/**
	 * Typed as the concrete request class, so onTextCopied is called on it directly rather than
	 * through an interface.
	 */
	private PayTypeByCompanyRequest model;

	public IdListPresenter(Context context, IdListView view) {
		this.context = context;
		this.view = view;
		this.model = new PayTypeByCompanyRequest(new IdListCallback());
	}

	@Override
	public void onTextCopied(String str) {
		view.showLoading(context.getString(R.string.network_loading));
		model.onTextCopied(str);
	}

	private class IdListCallback implements ResultCallback<List<Integer>> {
		@Override
		public void onSuccess(int code,
				List<Integer> integerList) {
			// Hiding comes first in each outcome so the indicator opened by onTextCopied is closed
			// before any result is shown.
			view.hideLoading();
			view.showIds(integerList);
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
