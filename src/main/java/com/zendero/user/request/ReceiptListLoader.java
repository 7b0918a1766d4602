/*
 * Fetches the user's payment information with a GET to ApiUrls.userPayInformationApi, sending only
 * the token. The response is parsed as an ArrayList of OrderReceiptEntity and forwarded with code
 * 1.
 */
package com.zendero.user.request;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.constant.ApiUrls;
import com.zendero.user.bean.CommonRequestBean;
import com.zendero.user.bean.OrderReceiptEntity;
import com.zendero.user.callback2.RequestCallback;
import com.zendero.user.util.ApiClient;
import com.zendero.user.util.AppConstants;

import java.util.ArrayList;
import java.util.HashMap;

public class ReceiptListLoader implements RequestCallback<CommonRequestBean> {

	private ResultCallback<ArrayList<OrderReceiptEntity>> callback;

	public ReceiptListLoader(ResultCallback<ArrayList<OrderReceiptEntity>> callback) {
		this.callback = callback;
	}
	
	/**
	 * The bean argument is never read, so passing null changes nothing about the request.
	 */
	@Override
	public void onRequest(CommonRequestBean bean) {

		HashMap<String, String> params = new HashMap<String, String>();
		// The token is the sole parameter and is put whatever AppConstants.ACCESS_TOKEN holds at
		// call time.
		params.put("token", AppConstants.ACCESS_TOKEN);
		ApiClient.getDefaultInstance().get(ApiUrls.userPayInformationApi, params,
				new com.zendero.user.util.ResultCallback<ArrayList<OrderReceiptEntity>>() {
					@Override
					public void onSuccess(ArrayList<OrderReceiptEntity> bill) {
						// The list is forwarded as the ArrayList type the callback is declared
						// with.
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
