/*
 * Loads a company's invoice info. onMessage treats its string as the request key, shows the common
 * loading message and calls BillInfoFetcher.loadCompanyInvoiceInfo. BillInfoDetailCallback hides
 * loading on each outcome, then shows the BillInfoEntity, toasts a success message, or passes
 * failure text or an ApiError to the view.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.R;
import com.zendero.user.bean.BillInfoEntity;
import com.zendero.user.callback.ImageCallback;
import com.zendero.user.request.BillInfoFetcher;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.MessageCallback;
import com.zendero.user.view.BillInfoCallback;

public class BillInfoDetailPresenter implements MessageCallback {
    private Context context;
    private BillInfoCallback view;
    private ImageCallback requester;

    public BillInfoDetailPresenter(Context context, BillInfoCallback view) {
	this.context = context;
	this.view = view;
	this.requester = new BillInfoFetcher(new BillInfoDetailCallback());
    }

    @Override
    public void onMessage(String message) {
	view.showLoading(context.getResources().getString(
		R.string.common_loading_message));
	// The message parameter is never shown to the user; it is used only as the argument of the
	// invoice-info request.
	requester.loadCompanyInvoiceInfo(message);
    }

    private class BillInfoDetailCallback implements
	    ResultCallback<BillInfoEntity> {

	@Override
	public void onSuccess(int code, BillInfoEntity result) {
	    view.hideLoading();
	    view.showBillInfo(result);
	}

	@Override
	public void onSuccessMessage(String message) {
	    view.hideLoading();
	    ToastUtil.showToast(context, message, false);
	}

	@Override
	public void onFailure(String error) {
	    view.hideLoading();
	    view.showFailure(error);
	}

	@Override
	public void onError(ApiError error) {
	    view.hideLoading();
	    view.showError(error);
	}
    }

}
