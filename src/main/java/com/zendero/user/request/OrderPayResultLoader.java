/*
 * Looks up a payment result by order serial with a GET to ApiUrls.orderByOrderSerialApi. The
 * response is parsed as an OrderPayResultEntity and forwarded to the raw-typed callback with code
 * 1; failures and errors are relayed unchanged.
 */
package com.zendero.user.request;

import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.constant.ApiUrls;
import com.zendero.user.bean.OrderPayResultEntity;
import com.zendero.user.callback.ShareCallback;
import com.zendero.user.util.ApiClient;

import java.util.HashMap;

public class OrderPayResultLoader implements ShareCallback {

	private ResultCallback callback;

	public OrderPayResultLoader(ResultCallback callback) {
		this.callback = callback;
	}
	
	@Override
	public void loadOrder(String serial) {

		HashMap<String, String> params = new HashMap<String, String>();
		// The serial is the only parameter; no token is added here, unlike the form-post loaders.
		params.put("order_serial", StringUtils.safeString(serial));
		ApiClient.getDefaultInstance().get(ApiUrls.orderByOrderSerialApi, params,
				new com.zendero.user.util.ResultCallback<OrderPayResultEntity>() {
					@Override
					public void onSuccess(OrderPayResultEntity result) {
						// Success is reported with code 1.
						callback.onSuccess(1, result);
					}

					@Override
					public void onFailure(String message) {
						ApiError error = new ApiError();
						error.setMessage(message);
						// The callback receives only the message string.
						callback.onFailure(message);
					}

					@Override
					public void onError(ApiError error) {
						callback.onError(error);
					}
				});
	}

}
