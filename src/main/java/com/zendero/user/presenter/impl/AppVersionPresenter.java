/*
 * Asks for the app version for a given app type and passes the result to a VersionView.
 * checkVersion forwards to onTextReady, which hands the string to the AppVersionRequest held in
 * presenter. Only a success reaches the view, through showVersion. Message-only success, failure
 * and error leave the view unchanged, and no progress is shown at any point.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.bean.AppVersionEntity;
import com.zendero.user.request.AppVersionRequest;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.TextCallbackJ;
import com.zendero.user.view.VersionView;
import com.zendero.user.presenter.IAppVersionPresenter;

/** APP版本提示
 */
public class AppVersionPresenter implements TextCallbackJ, IAppVersionPresenter {

	private Context context;
	private VersionView view;
	private TextCallbackJ presenter;

	public AppVersionPresenter(Context context, VersionView view) {
		this.context = context;
		this.view = view;
		//初始化持有对象
		presenter = new AppVersionRequest(new AppVersionCallback());
	}

	/**
	 * Both entry points end in the same request call, so callers of either interface get the same
	 * behaviour.
	 */
	@Override
	public void checkVersion(String appType) {
		onTextReady(appType);
	}
	
	@Override
	public void onTextReady(String content1) {
		//请求展示
		presenter.onTextReady(content1);
	}
	
	//添加callback
	private class AppVersionCallback implements ResultCallback<AppVersionEntity> {

		@Override
		public void onSuccess(int requestCode, AppVersionEntity data) {
			view.showVersion(data);
		}
		
		//成功{特殊}
		@Override
		public void onSuccessMessage(String msg) {
		}
		
		//失败
		@Override
		public void onFailure(String msg) {
		}
		
		//错误
		@Override
		public void onError(ApiError error) {
		}

	}

}
