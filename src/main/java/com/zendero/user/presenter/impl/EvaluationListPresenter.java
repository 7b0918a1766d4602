/*
 * Forwards a CommonRequestBean to an EvaluationListApi that was built around the inner
 * EvaluationCallback, then routes the evaluation list or error back to a GenericValueCallback
 * view. onValue stores the request in a field so the callbacks can read its showLoading and
 * showError flags when the answer arrives. Loading is shown before the call only when showLoading
 * is true, and all four callbacks hide it under that same test, so each show is paired with a
 * hide. onError uses showError to choose between the view's error display and a toast.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.R;
import com.zendero.user.bean.CommonRequestBean;
import com.zendero.user.bean.EvaluationListEntity;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.ValueCallback2;
import com.zendero.user.view.GenericValueCallback;

import java.util.List;

/**
 * Function: 评论列表
 */
public class EvaluationListPresenter implements ValueCallback2<CommonRequestBean> {

    /**
     * Raw type, so onValue can pass a CommonRequestBean to it without a generic check.
     */
    private ValueCallback2 presenter;
    private GenericValueCallback view;
    private Context context;
    /**
     * Holds the latest request passed to onValue and is overwritten on every call, so overlapping
     * calls make the callbacks read the newest request's flags. A null request counts as both
     * flags being off.
     */
    private CommonRequestBean request;


    public EvaluationListPresenter(Context context, GenericValueCallback view) {
        this.context = context;
        this.view = view;
        presenter = new com.zendero.user.request.EvaluationListApi(new EvaluationCallback());
    }

    @Override
    public void onValue(CommonRequestBean request) {
        this.request = request;
        // The null check lets callers pass null: no loading is shown, and the request is still
        // forwarded.
        if (request != null && request.isShowLoading()) {
            view.showLoading(context.getResources().getString(R.string.common_loading_message));
        }
        presenter.onValue(request);
    }

    private class EvaluationCallback implements ResultCallback<List<EvaluationListEntity>> {

        @Override
        public void onSuccess(int code, List<EvaluationListEntity> result) {
            if (request != null && request.isShowLoading()) {
                view.hideLoading();
            }
            view.showValue(result);
        }

        @Override
        public void onSuccessMessage(String message) {
            if (request != null && request.isShowLoading()) {
                view.hideLoading();
            }
            view.showMessage(message);
        }

        @Override
        public void onFailure(String message) {
            if (request != null && request.isShowLoading()) {
                view.hideLoading();
            }
            view.showFailure(message);
        }

        @Override
        public void onError(ApiError error) {
            if (request != null && request.isShowLoading()) {
                view.hideLoading();
            }
            // When showError is false or the request is null, the error text goes to ToastUtil and
            // never reaches the view.
            if (request != null && request.isShowError()) {
                view.showError(error);
            } else {
                ToastUtil.show(context, error.getMessage(), false);
            }
        }
    }
}
