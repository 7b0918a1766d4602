/*
 * Loads the invoice list for a screen. loadBillList forwards to onRequestBean, which remembers the
 * bean, may show a loading message, and passes the bean to BillInfoListFetcher. BillListCallback
 * clears the loading flag before the view sees the list, message, failure or error. An ApiError
 * goes to the view only when the remembered bean allows it; otherwise its message is toasted.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.R;
import com.zendero.user.bean.BillInfoEntity;
import com.zendero.user.bean.CommonRequestBean;
import com.zendero.user.request.BillInfoListFetcher;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.RequestBeanCallbackC;
import com.zendero.user.view.BillInfoListCallback;
import com.zendero.user.presenter.IBillListPresenter;

import java.util.List;

/**
 * Presenter for the bill list; loading shown by a request is hidden when a result arrives, and
 * the last request bean decides how errors are shown.
 */
public class BillListPresenter implements RequestBeanCallbackC, IBillListPresenter {
    private Context context;
    private BillInfoListCallback view;
    private RequestBeanCallbackC requester;
    /**
     * Holds the last bean passed to onRequestBean, which onError reads. A newer request therefore
     * replaces the error-display choice for any result still pending.
     */
    private CommonRequestBean requestBean;
    /**
     * Tracks whether a loading message is currently shown. For example, a bean with isShowLoading
     * false leaves this false, so its result skips hideLoading. A later bean with it true sets the
     * flag, and the first result after that clears it.
     */
    private boolean loadingShown;

    public BillListPresenter(Context context, BillInfoListCallback view) {
	this.context = context;
	this.view = view;
	this.requester = new BillInfoListFetcher(new BillListCallback());
    }

    @Override
    public void loadBillList(CommonRequestBean request) {
        onRequestBean(request);
    }

    @Override
    public void onRequestBean(CommonRequestBean RequestBeanc) {
	this.requestBean = RequestBeanc;
	if (RequestBeanc != null && RequestBeanc.isShowLoading()) {
	    loadingShown = true;
	    view.showLoading(context.getResources().getString(
		    R.string.common_loading_message));
	}
	requester.onRequestBean(RequestBeanc);
    }

    private class BillListCallback implements
	    ResultCallback<List<BillInfoEntity>> {

	@Override
	public void onSuccess(int code, List<BillInfoEntity> result) {
	    // Loading is hidden only when a request showed it; a null bean shows nothing.
	    if (loadingShown) {
		loadingShown = false;
		view.hideLoading();
	    }
	    view.showBillInfoList(result);
	}

	@Override
	public void onSuccessMessage(String message) {
	    if (loadingShown) {
		loadingShown = false;
		view.hideLoading();
	    }
	    view.showSuccessMessage(message);
	}

	@Override
	public void onFailure(String error) {
	    if (loadingShown) {
		loadingShown = false;
		view.hideLoading();
	    }
	    view.showFailure(error);
	}

	@Override
	public void onError(ApiError error) {
	    if (loadingShown) {
		loadingShown = false;
		view.hideLoading();
	    }
	    // A null bean takes the toast branch, and so does a bean whose isShowError is false.
	    if (requestBean != null && requestBean.isShowError()) {
		view.showError(error);
	    } else {
		ToastUtil.showToast(context, error.getMessage(), false);
	    }
	}
    }

}
