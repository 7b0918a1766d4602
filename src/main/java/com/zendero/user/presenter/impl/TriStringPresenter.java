/*
 * Updates an application status from three strings and shows the result on a MessageView2.
 * onTripleTexts shows a loading message and passes cookie, code and photoNo, in that order, to
 * ApplyStatusRequest.updateApplyStatus. TriStringCallback hides the progress on every outcome,
 * then shows the returned message, a tip, a failure message or an API error.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.R;
import com.zendero.user.callback.RechargeCallback;
import com.zendero.user.request.ApplyStatusRequest;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.TripleTextCallbackG;
import com.zendero.user.view.MessageView2;
import com.zendero.user.presenter.IExpenseApplyHandlePresenter;

/**
 * 充值
 */
public class TriStringPresenter implements TripleTextCallbackG, IExpenseApplyHandlePresenter {
	
	private Context context;
	private MessageView2 view;
	/**
	 * Built in the constructor and bound to TriStringCallback; the presenter keeps no other state
	 * between calls.
	 */
	private RechargeCallback interactor;
	
	public TriStringPresenter(Context context, MessageView2 view) {
		this.context = context;
		this.view = view;
		//回调接口对象
		interactor = new ApplyStatusRequest(new TriStringCallback());
	}
	
	@Override
	public void onTripleTexts(String cookie, String code, String photoNo) {
		//1.对话框
		view.showProgress(context.getString(R.string.network_loading));
		//2.请求展示
		interactor.updateApplyStatus(cookie, code, photoNo);
	}

	//callback
	class TriStringCallback implements ResultCallback<String> {

		//隐藏进度对话框
		@Override
		public void onSuccess(int requestCode, String data) {
			view.hideProgress();
			view.showMessage(data);
		}

		//成功{特殊}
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
