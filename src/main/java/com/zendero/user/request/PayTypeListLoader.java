/*
 * When onAttach is called, fetches the list of pay types with a GET to
 * ordering/ctnordering/getPayTypeList. The list of PayTypeEntity is forwarded to the raw-typed
 * callback with code 1, and failures and errors are relayed.
 */
package com.zendero.user.request;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.bean.PayTypeEntity;
import com.zendero.user.callback2.VoidCallbackJ;
import com.zendero.user.util.ApiClient;

import java.util.HashMap;
import java.util.List;

public class PayTypeListLoader implements VoidCallbackJ {

	private ResultCallback callback;

	public PayTypeListLoader(ResultCallback callback) {
		this.callback = callback;
	}
	
	@Override
	public void onAttach() {

		// The map stays empty, so neither a token nor any other field is sent.
		HashMap<String, String> params = new HashMap<String, String>();
		
		ApiClient.getDefaultInstance().get("ordering/ctnordering/getPayTypeList", params,
				new com.zendero.user.util.ResultCallback<List<PayTypeEntity>>() {
					@Override
					public void onSuccess(List<PayTypeEntity> persons) {
						// The parsed list is forwarded unchanged.
						callback.onSuccess(1, persons);
					}

					@Override
					public void onFailure(String message) {
						new ApiError().setMessage(message);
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
