/*
 * Forwards a string to TokenRequestApi only while MyApplication.isLogin is set, and shows a
 * successful string reply as a notice. Outcomes other than success are dropped, so a logged-out
 * call or a failed request leaves the view unchanged.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.MyApplication;
import com.zendero.user.callback.ContactCallback;
import com.zendero.user.request.TokenRequestApi;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.view.NoticeView;

/**
 * Presenter that loads the reimbursement count only while the user is logged in, and shows the reply as a
 * notice.
 */
public class LoggedInPresenter implements ContactCallback {
	private Context context;
	private NoticeView view;
	private ContactCallback model;

	public LoggedInPresenter(Context context, NoticeView view) {
		this.context = context;
		this.view = view;
		this.model = new TokenRequestApi(new LoggedInStringCallback());
	}

	@Override
	public void loadReimburseCount(String str) {
		// The login flag is read at call time; when it is false the request is skipped entirely
		// and no callback fires.
		if (MyApplication.isLogin) {
			model.loadReimburseCount(str);
		}
	}

	private class LoggedInStringCallback implements ResultCallback<String> {
		@Override
		public void onSuccess(int code, String xzUserInfoEntity) {
			view.showNotice(xzUserInfoEntity);
		}

		@Override
		public void onSuccessMessage(String message) {

		}

		@Override
		public void onFailure(String message) {

		}

		@Override
		public void onError(ApiError apiError) {

		}
	}
}
