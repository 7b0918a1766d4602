/*
 * Takes an order id through onList, form-posts it with the access token to ApiUrls.fastInvoiceApi,
 * and relays the String response or error to the constructor's callback.
 */
package com.zendero.user.request;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.constant.ApiUrls;
import com.zendero.user.callback2.ListCallback;
import com.zendero.user.util.ApiClient;
import com.zendero.user.util.AppConstants;

import java.util.HashMap;

public class OrderDetailLoader implements ListCallback<String> {

	private ResultCallback<String> callback;

	public OrderDetailLoader(ResultCallback<String> callback) {
		this.callback = callback;
	}
	
	@Override
	public void onList(String id) {

		HashMap<String, String> params = new HashMap<String, String>();
		// The id is put as given, with no null or empty check.
		params.put("order_id",id);
		
		// The token is added unconditionally, with whatever AppConstants.ACCESS_TOKEN holds at
		// call time.
		params.put("token", AppConstants.ACCESS_TOKEN);
		ApiClient.getDefaultInstance().postForm(ApiUrls.fastInvoiceApi, params,
				new com.zendero.user.util.ResultCallback<String>() {
					@Override
					public void onSuccess(String bill) {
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
