/*
 * Queries a card's status from a token and a request time and reports it through the view and
 * toasts. onTextPair shows a loading message and forwards both strings to the
 * UserCardStatusRequest. NotifyCallback hides the progress on every outcome. It passes a success
 * value to the view, and toasts the message for message-only success, failure and error.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.R;
import com.zendero.user.request.UserCardStatusRequest;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.TextPairCallbackI;
import com.zendero.user.view.MealCardView;
import com.zendero.framework.library.common.ToastUtil;

/**卡查询进度
 */
public class NotifyPresenter implements TextPairCallbackI {

	private Context context;
	private UserCardStatusRequest request;
	private MealCardView view;
	
	public NotifyPresenter(Context context, MealCardView view) {
		this.context = context;
		this.view = view;
		//实例化接口代理对象
		request = new UserCardStatusRequest(new NotifyCallback());
	}
	
	@Override
	public void onTextPair(String token, String requestTime) {
		//1.进度展示
		view.showProgress(context.getString(R.string.network_loading));
		//2.交给代理对象处理
		request.onTextPair(token, requestTime);
		
	}

	//内部类
	private class NotifyCallback implements ResultCallback<String> {

		//隐藏对话框
		@Override
		public void onSuccess(int requestCode, String value) {
			view.hideProgress();
			view.showError(value);
		}

		//成功[特殊]
		@Override
		public void onSuccessMessage(String msg) {
			view.hideProgress();
			ToastUtil.show(context, msg);
		}

		//失败
		@Override
		public void onFailure(String msg) {
			view.hideProgress();
			ToastUtil.show(context, msg);
		}

		//异常
		@Override
		public void onError(ApiError error) {
			view.hideProgress();
			// A null error still produces a toast, using a fixed fallback message instead of
			// getMessage.
			ToastUtil.show(context, error == null ? "网络连接失败" : error.getMessage());
		}
		
	}

}
