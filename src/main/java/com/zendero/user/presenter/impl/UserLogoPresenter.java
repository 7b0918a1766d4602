/*
 * Uploads a user's avatar described by a CommonRequestBean and shows the result on a
 * GenericDataCallback view. onRequest shows a loading message and forwards the bean to the
 * UserLogoUploadRequest. UserLogoCallback hides the progress on every outcome, then shows the
 * UserLogoEntity, a tip, a failure message or an API error.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.R;
import com.zendero.user.bean.CommonRequestBean;
import com.zendero.user.bean.UserLogoEntity;
import com.zendero.user.request.UserLogoUploadRequest;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.RequestCallback;
import com.zendero.user.view.GenericDataCallback;

/** 上传头像信息
 */
public class UserLogoPresenter implements RequestCallback<CommonRequestBean> {

	private Context context;//持有对象，用于展示
	private GenericDataCallback view;//用户自定义接口对象
	/**
	 * Declared with the raw RequestCallback type, so the compiler does not check the bean passed
	 * on.
	 */
	private RequestCallback request;

	public UserLogoPresenter(Context context, GenericDataCallback view) {
		this.context = context;
		this.view = view;
		//初始化请求接口
		request = new UserLogoUploadRequest(new UserLogoCallback());
	}
	
	@Override
	public void onRequest(CommonRequestBean request) {
		//1.展示进度对话框
		view.showProgress(context.getString(R.string.network_loading));
		//2.展示请求数据信息
		this.request.onRequest(request);
	}

	//内部类
	private class UserLogoCallback implements ResultCallback<UserLogoEntity> {

		//隐藏进度对话框
		@Override
		public void onSuccess(int requestCode, UserLogoEntity data) {
			view.hideProgress();
			view.showData(data);
		}
		
		//成功[特殊]
		@Override
		public void onSuccessMessage(String msg) {
			view.hideProgress();
			view.showTip(msg);
		}
		
		//失败
		@Override
		public void onFailure(String msg) {
			view.hideProgress();
			view.showFailure(msg);
		}
		
		//错误
		@Override
		public void onError(ApiError error) {
			view.hideProgress();
			view.showApiError(error);
		}
		
	}

}
