/*
 * Loads a list of expense applications. loadList simply forwards to onTwoTextsTwoFlags, which
 * stores the cleanOld flag, may show a loading message, and asks WxPayRequester.ExpenseListLoader
 * to run loadAuditApplies with the two strings. The inner ApplyExpenseCallback hides loading, then
 * hands the list and the stored flag to the view, or passes on a message or an error.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.R;
import com.zendero.user.bean.ApplyExpenseEntity;
import com.zendero.user.callback.ChargeCallback;
import com.zendero.user.request.WxPayRequester;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.TwoTextTwoFlagCallback;
import com.zendero.user.view.ApplyExpenseListCallback;
import com.zendero.user.presenter.ExpenseListPresenter;

import java.util.List;

public class ApplyExpensePresenter implements TwoTextTwoFlagCallback, ExpenseListPresenter {
    private Context context;
    private ApplyExpenseListCallback view;
    private ChargeCallback requester;
    /**
     * Holds the flag from the most recent request and is read back when a result arrives. If a
     * second request starts before the first answers, both results are shown with the second
     * request's flag.
     */
    private boolean flag;

    public ApplyExpensePresenter(Context context, ApplyExpenseListCallback view) {
	this.context = context;
	this.view = view;
	this.requester = new WxPayRequester.ExpenseListLoader(new ApplyExpenseCallback());
    }

    @Override
    public void loadList(String pageIndex, String applyType, boolean cleanOld, boolean showLoading) {
        // The parameters are renamed on the way to the requester: pageIndex arrives as companyCode
        // and applyType as platformType.
        onTwoTextsTwoFlags(pageIndex, applyType, cleanOld, showLoading);
    }

    @Override
    public void onTwoTextsTwoFlags(String companyCode, String platformType,
	    boolean flag, boolean loading) {
	this.flag = flag;
	if (loading) {
	    view.showLoading(context.getString(R.string.network_loading));
	}
	requester.loadAuditApplies(companyCode, platformType);
    }

    private class ApplyExpenseCallback implements ResultCallback<List<ApplyExpenseEntity>> {

	@Override
	public void onSuccess(int code, List<ApplyExpenseEntity> result) {
	    view.hideLoading();
	    view.showApplyExpenses(result, flag);
	}

	@Override
	public void onSuccessMessage(String message) {
	    view.hideLoading();
	    view.showSuccessMessage(message);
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
