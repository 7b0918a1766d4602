/*
 * Builds form fields from an OrderTakeMealEntity and posts them to the
 * deptcard/ctndeptcard/saveCard endpoint through the shared ApiClient. The outcome is relayed to
 * the ResultCallback given at construction. The post is sent on every onValue call, even with a
 * null bean, in which case at most the token field is sent.
 */
package com.zendero.user.request;

import android.text.TextUtils;

import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.bean.OrderTakeMealEntity;
import com.zendero.user.callback2.GenericCallbackD;
import com.zendero.user.util.ApiClient;
import com.zendero.user.util.AppConstants;

import java.util.HashMap;

public class DeptCardSaver implements GenericCallbackD<OrderTakeMealEntity> {

	/**
	 * Receives every outcome of the post; because it is raw-typed, success results reach it as
	 * plain objects.
	 */
	private ResultCallback callback;

	public DeptCardSaver(ResultCallback callback) {
		this.callback = callback;
	}
	
	@Override
	public void onValue(OrderTakeMealEntity bean) {

		HashMap<String, String> params = new HashMap<String, String>();
		if (bean != null) {
			params.put("order_dept_id", StringUtils.safeString(bean.getOrderId()));
			params.put("shop_window_id", StringUtils.safeString(bean.getShowWindowId()));
			params.put("shop_id", StringUtils.safeString(bean.getShop_id()));
		}
		
		// The token goes in only when TextUtils.isEmpty finds the StringUtils.safeString result
		// non-empty, so an unset token yields a request without a token key.
		if (!TextUtils.isEmpty(StringUtils.safeString(AppConstants.ACCESS_TOKEN))) {
			params.put("token", AppConstants.ACCESS_TOKEN);
		}
		ApiClient.getDefaultInstance().postForm("deptcard/ctndeptcard/saveCard", params,
				new com.zendero.user.util.ResultCallback<String>() {
					@Override
					public void onSuccess(String bill) {
						// A success is reported with the fixed code 1 and the response string
						// unchanged.
						callback.onSuccess(1, bill);
					}

					@Override
					public void onFailure(String message) {
						callback.onFailure(message);
					}

					@Override
					public void onError(ApiError error) {
						callback.onError(error);
					}
				});
	}

}
