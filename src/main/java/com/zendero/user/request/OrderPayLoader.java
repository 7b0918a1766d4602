/*
 * Sends only an order id from a CommonRequestBean, plus the token, to ApiUrls.updatePayStatusApi.
 * The response is parsed as an OrderPayEntity and forwarded with code 1. OrderPayStatusLoader
 * posts to the same endpoint but also adds pay_status and table_num.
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

public class OrderPayLoader implements RequestCallback<CommonRequestBean> {

	private ResultCallback<OrderPayEntity> callback;

	public OrderPayLoader(ResultCallback<OrderPayEntity> callback) {
		this.callback = callback;
	}
	
	@Override
	public void onRequest(CommonRequestBean bean) {

		HashMap<String, String> params = new HashMap<String, String>();
		if (bean != null) {
			// Only the id is read from the bean, wrapped in StringUtils.safeString; a null bean
			// leaves order_id out.
			params.put("order_id", StringUtils.safeString(bean.getId()));
		}
		// The token is also wrapped in StringUtils.safeString and is put whether or not a bean was
		// given.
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
