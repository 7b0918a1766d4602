/*
 * Requests a page of bill data. onSave stores the refresh flag and passes the company code, file
 * path and handle way to BillDataPageFetcher.loadBillPage. BillDataResultCallback later hides
 * loading and hands the BillDataEntity, with that stored flag, to the view. No Context is held,
 * and no loading message is shown here before the request.
 */
package com.zendero.user.presenter.impl;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.bean.BillDataEntity;
import com.zendero.user.callback.UploadCallback;
import com.zendero.user.request.BillDataPageFetcher;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.SaveCallback;
import com.zendero.user.view.BillDataCallback;

public class BillDataPresenter implements SaveCallback {
    private BillDataCallback view;
    private UploadCallback requester;
    /**
     * Holds the last refresh flag passed to onSave. onSuccess reads it back so it goes to the view
     * alongside the returned data.
     */
    private boolean refresh;

    public BillDataPresenter(BillDataCallback view) {
	this.view = view;
	this.requester = new BillDataPageFetcher(new BillDataResultCallback());
    }

    @Override
    public void onSave(String companyCode, String filePath,
	    String handleWay, boolean refresh) {
	this.refresh = refresh;
	requester.loadBillPage(companyCode, filePath, handleWay);
    }

    private class BillDataResultCallback implements ResultCallback<BillDataEntity> {

	@Override
	public void onSuccess(int code, BillDataEntity result) {
	    view.hideLoading();
	    view.showBillData(result, refresh);
	}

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
