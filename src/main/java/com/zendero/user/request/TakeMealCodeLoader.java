/*
 * Takes six meal-order arguments, builds a JSON body from them and posts it to
 * ordering/ctnordering/getOrderDeptId. The reply is parsed as a TakeMealCodeBean and forwarded to
 * the raw-typed callback with code 1; failures and errors are relayed.
 */
package com.zendero.user.request;

import com.alibaba.fastjson.JSONObject;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.bean.TakeMealCodeBean;
import com.zendero.user.callback2.IntSixTextCallbackB;
import com.zendero.user.util.ApiClient;

public class TakeMealCodeLoader implements IntSixTextCallbackB {

	private ResultCallback callback;

	public TakeMealCodeLoader(ResultCallback callback) {
		this.callback = callback;
	}
	
	@Override
	public void onIntSixTexts(int takeMealType, String useMealTime, String shopId, String shopName, String mealName, String orderDeptId) {

		JSONObject jsonParams = new JSONObject();
		// shopId, shopName and mealName pass through StringUtils.safeString, while orderDeptId and
		// useMealTime are put as given.
		jsonParams.put("shopId", StringUtils.safeString(shopId));
		jsonParams.put("shopName", StringUtils.safeString(shopName));
		jsonParams.put("mealName", StringUtils.safeString(mealName));
		jsonParams.put("orderDeptId", orderDeptId);
		jsonParams.put("useMealTime", useMealTime);
		// takeMealType is boxed from int, so it goes into the body as a JSON number rather than a
		// string.
		jsonParams.put("takeMealType", takeMealType);
		ApiClient.getDefaultInstance().postJsonObject("ordering/ctnordering/getOrderDeptId", jsonParams,
				new com.zendero.user.util.ResultCallback<TakeMealCodeBean>() {
					@Override
					public void onSuccess(TakeMealCodeBean persons) {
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
