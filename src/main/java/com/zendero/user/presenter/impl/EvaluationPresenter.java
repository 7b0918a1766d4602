/*
 * Loads a page of evaluations for an order and passes it to the evaluation list view.
 * onThreeTextsTwoFlags stores one flag in a field, shows a loading message if asked, then starts
 * the request. ResultCallback later reads the stored flag and passes it with the data to
 * showEvaluations. Every outcome hides the loading indicator, even when none was shown.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.common.ToastUtil;
import com.zendero.user.R;
import com.zendero.user.bean.EvaluationListDataEntity;
import com.zendero.user.callback.PhoneBindCallback;
import com.zendero.user.request.EvaluationListRequest;
import com.zendero.user.view.EvaluationListView;

public class EvaluationPresenter implements com.zendero.user.callback2.ThreeTextTwoFlagCallback {

    private Context context;
    private EvaluationListView view;
    private PhoneBindCallback request;
    /**
     * Overwritten from showLoadingRecord on each call, so a result carries the flag of the latest
     * call made before it arrived.
     */
    private boolean showLoadingResult;

    public EvaluationPresenter(Context context, EvaluationListView view) {
        this.context = context;
        this.view = view;

        request = new EvaluationListRequest(new ResultCallback());
    }

    @Override
    public void onThreeTextsTwoFlags(String orderNumber, String pageNumber, String pageCount, boolean showLoading, boolean showLoadingRecord) {
        this.showLoadingResult = showLoadingRecord;
        if (showLoading) {
            view.showLoading(context.getResources().getString(R.string.common_loading_message));
        }
        // The order number and page strings are passed through unchanged.
        request.loadEvaluationList(orderNumber, pageNumber, pageCount);
    }

    private class ResultCallback implements com.zendero.user.callback3.ResultCallback<EvaluationListDataEntity> {


        @Override
        public void onSuccess(int code, EvaluationListDataEntity data) {
            view.hideLoading();
            view.showEvaluations(data, showLoadingResult);
        }

        @Override
        public void onSuccessMessage(String message) {
            view.hideLoading();
            // A success message goes to a toast, not to the view.
            ToastUtil.show(context, message, false);
        }

        @Override
        public void onError(com.zendero.framework.library.error.ApiError apiError) {
            view.hideLoading();
            view.showApiError(apiError);
        }

        @Override
        public void onFailure(String what) {
            view.hideLoading();
            view.showError(what);
        }
    }
}
