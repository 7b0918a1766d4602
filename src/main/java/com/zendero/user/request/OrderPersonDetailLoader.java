/*
 * Fetches one user's order detail. The bean's id is placed in a JSONObject and sent through
 * ApiClient.getWithObjectParams to ordering/ctnordering/getUserOrderDetail. A single
 * OrderPersonDetailReqEntity comes back and is forwarded to the raw-typed callback with code 1.
 */
package com.zendero.user.request;

import com.alibaba.fastjson.JSONObject;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.bean.OrderPersonDetailEntity;
import com.zendero.user.bean.OrderPersonDetailReqEntity;
import com.zendero.user.callback2.GenericCallbackC;
import com.zendero.user.util.ApiClient;

public class OrderPersonDetailLoader implements GenericCallbackC<OrderPersonDetailEntity> {

	private ResultCallback callback;

	public OrderPersonDetailLoader(ResultCallback callback) {
		this.callback = callback;
	}
	
	@Override
	public void onValue(OrderPersonDetailEntity bean) {

		JSONObject jsonParams = new JSONObject();
		if (bean != null) {
			// Only the id is read from the bean; a null bean sends an empty parameter object.
			jsonParams.put("orderId", StringUtils.safeString(bean.getId()));
		}
		
		// Parameters go through getWithObjectParams, which takes a JSONObject rather than the
		// HashMap the form-based loaders use; no token is added.
		ApiClient.getDefaultInstance().getWithObjectParams("ordering/ctnordering/getUserOrderDetail", jsonParams,
				new com.zendero.user.util.ResultCallback<OrderPersonDetailReqEntity>() {
					@Override
					public void onSuccess( OrderPersonDetailReqEntity persons) {
						callback.onSuccess(1, persons);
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
