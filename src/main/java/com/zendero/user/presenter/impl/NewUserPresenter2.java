/*
 * Refreshes the user token through TokenRequest and shows the returned NewUserEntity on a
 * NewUserInfoView. refreshToken routes through onTripleTexts, so both entry points reach the same
 * model call. A failure is treated as an ended session: it clears login state and stored user
 * rows, opens the login screen and broadcasts a logout event.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;
import android.content.Intent;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.common.util.PreferenceHelper;
import com.zendero.user.MyApplication;
import com.zendero.user.db.entity.NewUserEntity;
import com.zendero.user.request.TokenRequest;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.newui.login.ACT_Login;
import com.zendero.user.callback2.TripleTextCallbackE;
import com.zendero.user.view.NewUserInfoView;
import com.zendero.user.presenter.INewUserPresenter;

import de.greenrobot.event.EventBus;

public class NewUserPresenter2 implements TripleTextCallbackE, INewUserPresenter {
	private Context context;
	private NewUserInfoView view;
	private TripleTextCallbackE model;

	public NewUserPresenter2(Context context, NewUserInfoView view) {
		this.context = context;
		this.view = view;
		this.model = new TokenRequest(new NewUserCallback());
	}

	@Override
	public void refreshToken(String refreshToken, String scope, String grantType) {
		// Argument order is kept: refresh token, scope and grant type become the three texts
		// passed to the model.
		onTripleTexts(refreshToken, scope, grantType);
	}

	@Override
	public void onTripleTexts(String str, String usertoken, String filter) {
		model.onTripleTexts(str, usertoken, filter);
	}

	private class NewUserCallback implements ResultCallback<NewUserEntity> {
		@Override
		public void onSuccess(int code, NewUserEntity xzUserInfoEntity) {
			view.showNewUser(xzUserInfoEntity);
		}

		@Override
		public void onSuccessMessage(String message) {
		}

		@Override
		public void onFailure(String message) {
			ToastUtil.show(MyApplication.getContext(),
					"token已过期，请重新登陆！", false);
			MyApplication.isLogin = false;
			// These steps run in order: a fixed toast, the in-memory login flag cleared, the
			// DataBooleanBean preference set to true, all NewUserEntity rows deleted, then the
			// login activity started.
			new PreferenceHelper(MyApplication.getContext()).putBoolean("DataBooleanBean", true);
			MyApplication.initDataBase().deleteAll(NewUserEntity.class);
			Intent intent = new Intent(MyApplication.getContext(), ACT_Login.class);
			// The application context is not an Activity, so starting an activity from it needs
			// FLAG_ACTIVITY_NEW_TASK.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			MyApplication.getContext().startActivity(intent);
			// Subscribers on the default EventBus receive the plain string logout as the event.
			EventBus.getDefault().post("logout");
		}

		@Override
		public void onError(ApiError apiError) {
		}
	}
}
