/*
 * Submits a free sheet order through FreeSheetOrderRequest2 and shows the reply on a PaymentView.
 * A request first shows a loading indicator with the network_loading string, then hands the entity
 * to the model. Each of the four callback outcomes hides that indicator before it passes its
 * result to the view, so whichever reply arrives, the indicator is closed.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.R;
import com.zendero.user.bean.FreeSheetOrderEntity;
import com.zendero.user.bean.OrderIdBean;
import com.zendero.user.request.FreeSheetOrderRequest2;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.FreeSheetOrderCallbackB;
import com.zendero.user.view.PaymentView;

public class FreeSheetOrderPresenter2 implements FreeSheetOrderCallbackB {
	private Context context;
	private PaymentView view;
	private FreeSheetOrderCallbackB model;

	public FreeSheetOrderPresenter2(Context context, PaymentView view) {
		this.context = context;
		this.view = view;
		this.model = new FreeSheetOrderRequest2(new OrderIdCallback());
	}

	@Override
	public void onFreeSheetOrder(FreeSheetOrderEntity freeSheetOrderEntity) {
		// Shown before the model call; a reply delivered during that call could otherwise hide the
		// indicator before it appears.
		view.showLoading(context.getString(R.string.network_loading));
		model.onFreeSheetOrder(freeSheetOrderEntity);
	}

	private class OrderIdCallback implements
			ResultCallback<OrderIdBean> {
		@Override
		public void onSuccess(int code, OrderIdBean bean) {
			view.hideLoading();
			view.showOrderId(bean);
		}

		@Override
		public void onSuccessMessage(String message) {
			view.hideLoading();
			view.showSuccessMessage(message);
		}

		@Override
		public void onFailure(String message) {
			view.hideLoading();
			view.showFailure(message);
		}

		@Override
		public void onError(ApiError apiError) {
			view.hideLoading();
			view.showError(apiError);
		}
	}
}
