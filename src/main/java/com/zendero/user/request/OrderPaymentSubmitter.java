/*
 * Submits a payment for an order by form-posting a bill flag, order id, amount and pay type id
 * with the access token to ApiUrls.orderPaymentApi. The String response or error goes to the
 * constructor's callback with code 1.
 */
package com.zendero.user.request;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.constant.ApiUrls;
import com.zendero.user.callback.ReviewCallback;
import com.zendero.user.util.ApiClient;
import com.zendero.user.util.AppConstants;

import java.util.HashMap;

public class OrderPaymentSubmitter implements ReviewCallback {

	private ResultCallback<String> callback;

	public OrderPaymentSubmitter(ResultCallback<String> callback) {
		this.callback = callback;
	}
	
	@Override
	public void submitOrderPayment(int bill, String orderId, int payTypeId, String orderMoney) {

		HashMap<String, String> params = new HashMap<String, String>();
		// The two int arguments are turned into text with String.valueOf; for example, bill 1 and
		// payTypeId 3 become "1" and "3". orderId and orderMoney go in as given.
		params.put("bill", String.valueOf(bill));
		params.put("order_id", orderId);
		params.put("order_money", orderMoney);
		params.put("pay_type_id", String.valueOf(payTypeId));
		
		params.put("token", AppConstants.ACCESS_TOKEN);
		ApiClient.getDefaultInstance().postForm(ApiUrls.orderPaymentApi, params,
				new com.zendero.user.util.ResultCallback<String>() {
					@Override
					public void onSuccess(String bill) {
						// Inside this anonymous class the parameter bill shadows the int argument
						// of submitOrderPayment; the response string is what gets forwarded.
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
