/*
 * Sends three strings, including a phone number and a code, and reports the result on an
 * AlertView2 view and with toasts. onTripleTexts shows a loading message and passes ali, phone and
 * code, in that order, to the PhoneVerifyRequest. ValueRequestCallback hides the loading on every
 * outcome and passes a success value to onPhoneCodeSent. For message-only success, failure and
 * error it toasts the message.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.R;
import com.zendero.user.request.PhoneVerifyRequest;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.TripleTextCallbackJ;
import com.zendero.user.view.AlertView2;

/**换绑值变更
 */
public class ValueRequestPresenter implements TripleTextCallbackJ {

	private Context context;
	private AlertView2 view;
	/**
	 * Same interface as this class, so onTripleTexts forwards the three strings unchanged.
	 */
	private TripleTextCallbackJ request;
	
	public ValueRequestPresenter(Context context, AlertView2 view) {
		this.context = context;
		this.view = view;
		//初始化接口代理对象
		request = new PhoneVerifyRequest(new ValueRequestCallback());
	}
	
	@Override
	public void onTripleTexts(String ali, String phone, String code) {
		//1.对话框
		view.showLoading(context.getString(R.string.network_loading));
		//2.请求展示
		request.onTripleTexts(ali, phone, code);
	}

	//内部类
	private class ValueRequestCallback implements ResultCallback<String> {

		//隐藏对话框
		@Override
		public void onSuccess(int requestCode, String value) {
			view.hideLoading();
			view.onPhoneCodeSent(value);
		}

		//成功[特殊]
		@Override
		public void onSuccessMessage(String msg) {
			view.hideLoading();
			ToastUtil.show(context, msg, false);
		}

		//失败
		@Override
		public void onFailure(String msg) {
			view.hideLoading();
			ToastUtil.show(context, msg, false);
		}

		//异常
		@Override
		public void onError(ApiError error) {
			view.hideLoading();
			ToastUtil.show(context, error.getMessage(), false);
		}
		
	}

}
