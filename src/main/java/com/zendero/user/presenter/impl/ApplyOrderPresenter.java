/*
 * Loads a list of apply orders. onTextAccepted hands the received string straight to
 * ApplyOrderListLoader.loadApplyOrders. The inner ApplyOrderCallback hides loading and then shows
 * the returned list, the failure text or the ApiError on the view.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.bean.ApplyOrderEntity;
import com.zendero.user.callback.UrlCallback;
import com.zendero.user.request.ApplyOrderListLoader;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.TextCallbackZ;
import com.zendero.user.view.ApplyOrderListCallback;
import com.zendero.user.presenter.IApplyOrderPresenter;

import java.util.List;

public class ApplyOrderPresenter implements TextCallbackZ, IApplyOrderPresenter {
    private Context context;
    private ApplyOrderListCallback view;
    private UrlCallback requester;

    public ApplyOrderPresenter(Context context, ApplyOrderListCallback view) {
	this.context = context;
	this.view = view;
	this.requester = new ApplyOrderListLoader(new ApplyOrderCallback());
    }

    @Override
    public void onTextAccepted(String result) {
	// No loading message is shown before the request, though each callback outcome still calls
	// hideLoading.
	requester.loadApplyOrders(result);
    }

    private class ApplyOrderCallback implements	ResultCallback<List<ApplyOrderEntity>> {

	@Override
	public void onSuccess(int code, List<ApplyOrderEntity> result) {
	    view.hideLoading();
	    view.showApplyOrders(result);
	}

	/**
	 * A success message only hides loading; its text is not shown anywhere.
	 */
	@Override
	public void onSuccessMessage(String message) {
	    view.hideLoading();

	}

	@Override
	public void onFailure(String error) {
	    view.hideLoading();
	    ApiError apiError = new ApiError();
	    apiError.setMessage(error);
	    view.showFailure(error);
	}

	@Override
	public void onError(ApiError error) {
	    view.hideLoading();
	    view.showError(error);
	}

    }
}
