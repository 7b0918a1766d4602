/*
 * Form-posts a payment-status update to ApiUrls.updatePayStatusApi, using the order id, status and
 * table number from a CommonRequestBean plus the token. The response is parsed as an
 * OrderPayEntity and forwarded with code 1. It shares the endpoint with OrderPayLoader, which
 * sends only the id.
 */
package com.zendero.user.request;

import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.constant.ApiUrls;
import com.zendero.user.bean.CommonRequestBean;
import com.zendero.user.bean.OrderPayEntity;
import com.zendero.user.callback2.RequestCallback;
import com.zendero.user.util.ApiClient;
import com.zendero.user.util.AppConstants;

import java.util.HashMap;

public class OrderPayStatusLoader implements RequestCallback<CommonRequestBean> {

	private ResultCallback<OrderPayEntity> callback;

	public OrderPayStatusLoader(ResultCallback<OrderPayEntity> callback) {
		this.callback = callback;
	}
	
	@Override
	public void onRequest(CommonRequestBean bean) {

		HashMap<String, String> params = new HashMap<String, String>();
		if (bean != null) {
			params.put("order_id", StringUtils.safeString(bean.getId()));
			// pay_status comes from the bean's status and table_num from its data, both put as
			// returned; only order_id and the token pass through StringUtils.safeString.
			params.put("pay_status", bean.getStatus());
			params.put("table_num", bean.getData());
		}
		// The token is put even for a null bean, which leaves it as the only field.
		params.put("token", StringUtils.safeString(AppConstants.ACCESS_TOKEN));
		ApiClient.getDefaultInstance().postForm(ApiUrls.updatePayStatusApi, params,
				new com.zendero.user.util.ResultCallback<OrderPayEntity>() {
					@Override
					public void onSuccess(OrderPayEntity bill) {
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
