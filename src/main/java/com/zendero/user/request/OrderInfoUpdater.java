/*
 * Form-posts an order id plus an optional amount and optional image URLs, all from a
 * CommonRequestBean, with the access token to ApiUrls.createOrderImageApi. The String result or
 * error is relayed to the constructor's callback with code 1.
 */
package com.zendero.user.request;

import android.text.TextUtils;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.constant.ApiUrls;
import com.zendero.user.bean.CommonRequestBean;
import com.zendero.user.callback2.ListCallback;
import com.zendero.user.util.ApiClient;
import com.zendero.user.util.AppConstants;

import java.util.HashMap;

public class OrderInfoUpdater implements ListCallback<CommonRequestBean> {

	private ResultCallback<String> callback;

	public OrderInfoUpdater(ResultCallback<String> callback) {
		this.callback = callback;
	}
	
	@Override
	public void onList(CommonRequestBean bean) {

		HashMap<String, String> params = new HashMap<String, String>();
		if (bean != null) {
			// order_id is always put once the bean is non-null, even if getId returns null.
			params.put("order_id", bean.getId());
			// Money and image URLs are added only when non-empty, so a caller can send one without
			// the other and omitted keys are left out entirely.
			if (!TextUtils.isEmpty(bean.getData())) {
				params.put("order_money", bean.getData());
			}
			if (!TextUtils.isEmpty(bean.getStatus())) {
				params.put("image_urls", bean.getStatus());
			}
		}
		
		params.put("token", AppConstants.ACCESS_TOKEN);
		ApiClient.getDefaultInstance().postForm(ApiUrls.createOrderImageApi, params,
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
