/*
 * Builds a JSON body from an OrderOrganizationDetailEntity and posts it to
 * ordering/ctnordering/getDishDetails. The response is parsed as a list of
 * OrderOrganizationDetailReqEntity and forwarded to the constructor's ResultCallback with code 1.
 * A null bean still sends a request, with an empty JSON object.
 */
package com.zendero.user.request;

import com.alibaba.fastjson.JSONObject;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.bean.OrderOrganizationDetailEntity;
import com.zendero.user.bean.OrderOrganizationDetailReqEntity;
import com.zendero.user.callback2.GenericCallbackB;
import com.zendero.user.util.ApiClient;

import java.util.List;

public class DishDetailsLoader implements GenericCallbackB<OrderOrganizationDetailEntity> {

	private ResultCallback callback;

	public DishDetailsLoader(ResultCallback passRequest) {
		this.callback = passRequest;
	}
	
	@Override
	public void onValue(OrderOrganizationDetailEntity bean) {

		JSONObject jsonParams = new JSONObject();
		if (bean != null) {
			// Only the two ids pass through StringUtils.safeString; mealName, useMealTime,
			// takeMealType and takeMealStatus are put as the bean returns them.
			jsonParams.put("shopId", StringUtils.safeString(bean.getId()));
            jsonParams.put("orderDeptId", StringUtils.safeString(bean.getOrderDeptId()));
			jsonParams.put("mealName", bean.getMealName());
			// dishDetails is always the string "1", whatever the bean holds.
			jsonParams.put("dishDetails", "1");
			jsonParams.put("useMealTime", bean.getUseMealTime());
			jsonParams.put("takeMealType", bean.getTakeMealType());
			jsonParams.put("takeMealStatus", bean.getTakeMealStatus());
		}
		ApiClient.getDefaultInstance().postJsonObject("ordering/ctnordering/getDishDetails", jsonParams,
				new com.zendero.user.util.ResultCallback<List<OrderOrganizationDetailReqEntity>>() {
					@Override
					public void onSuccess( List<OrderOrganizationDetailReqEntity> persons) {
						// The list's element type comes from the generic argument of this
						// anonymous ResultCallback, and the list is forwarded as is.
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
