/*
 * Requests restaurants similar to a SimilarRestaurantParam and shows the resulting list on a
 * GenericValueCallback view. onValue shows a loading message only when the parameter is non-null
 * and asks for it. It then passes the parameter, even a null one, to the
 * SimilarRestaurantRequest2. RestaurantListCallback calls hideLoading on every outcome, then shows
 * the list, a tip, a failure or an API error.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.R;
import com.zendero.user.bean.RestaurantListEntity;
import com.zendero.user.bean.SimilarRestaurantParam;
import com.zendero.user.request.SimilarRestaurantRequest2;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.ValueCallback2;
import com.zendero.user.view.GenericValueCallback;

import java.util.List;

/**相似餐厅
 */
public class SimilarRestaurantPresenter2 implements ValueCallback2<SimilarRestaurantParam> {

	private Context context;
	private GenericValueCallback view;// Callback自定义的接口对象

	/**
	 * Declared with the raw ValueCallback2 type, so the compiler does not check what onValue
	 * passes to it.
	 */
	private ValueCallback2 request;
	
	public SimilarRestaurantPresenter2(Context context, GenericValueCallback view) {
		this.context = context;
		this.view = view;
		//初始化接口实现对象
		request = new SimilarRestaurantRequest2(new RestaurantListCallback());
	}
	
	@Override
	public void onValue(SimilarRestaurantParam value) {
		//1.进度展示
        if (value != null && value.isShowLoading()){
            view.showLoading(context.getResources().getString(R.string.common_loading_message));
        }
		//2.请求展示
		request.onValue(value);
	}

	//自定义的Callback接口
	private class RestaurantListCallback implements ResultCallback<List<RestaurantListEntity>> {

		@Override
		public void onSuccess(int requestCode, List<RestaurantListEntity> value) {
			// hideLoading runs even when onValue showed no loading, for example after a param
			// whose isShowLoading is false.
			view.hideLoading();
			view.showValue(value);
		}

		@Override
		public void onSuccessMessage(String msg) {
			view.hideLoading();
			view.showTip(msg);
		}

		@Override
		public void onFailure(String msg) {
			view.hideLoading();
			view.showFailure(msg);
		}

		@Override
		public void onError(ApiError error) {
			view.hideLoading();
			view.showApiError(error);
		}
		
	}

	
}
