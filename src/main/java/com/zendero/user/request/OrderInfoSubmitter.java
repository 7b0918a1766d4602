/*
 * Form-posts an order's id, amount and image URLs, taken from a CommonRequestBean, with the access
 * token to ApiUrls.linePayApi. The String response or error is relayed to the constructor's
 * callback with code 1.
 */
package com.zendero.user.request;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.constant.ApiUrls;
import com.zendero.user.bean.CommonRequestBean;
import com.zendero.user.callback2.ListCallback;
import com.zendero.user.util.ApiClient;
import com.zendero.user.util.AppConstants;

import java.util.HashMap;

public class OrderInfoSubmitter implements ListCallback<CommonRequestBean> {

	private ResultCallback<String> callback;

	public OrderInfoSubmitter(ResultCallback<String> callback) {
		this.callback = callback;
	}
	
	@Override
	public void onList(CommonRequestBean bean) {

		HashMap<String, String> params = new HashMap<String, String>();
		if (bean != null) {
			// All three fields are put without emptiness checks, so null getters store null
			// values; data holds the amount and status holds the image URLs.
			params.put("order_id", bean.getId());
			params.put("order_money", bean.getData());
			params.put("image_urls", bean.getStatus());
		}
		
		// The token is sent even when the bean is null, in which case it is the only field.
		params.put("token", AppConstants.ACCESS_TOKEN);
		ApiClient.getDefaultInstance().postForm(ApiUrls.linePayApi, params,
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
