/*
 * Loads coupons for a GenericValueCallback view, with per-request control of the spinner and error
 * display. onValue stores the CommonRequestBean in pendingRequest and forwards it to a request
 * object that reports through two listeners, one for a whole CouponListBean and one for a list of
 * RecordsBean. Both listeners read pendingRequest to decide whether to hide progress, to copy the
 * showLoading flag onto the result, and whether the view also gets the ApiError.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.common.util.ListUtils;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.R;
import com.zendero.user.bean.CommonRequestBean;
import com.zendero.user.bean.CouponListBean;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.ValueCallback2;
import com.zendero.user.view.GenericValueCallback;

import java.util.List;

public class CouponListPresenter implements ValueCallback2<CommonRequestBean> {

    /**
     * Raw ValueCallback2, so the request bean passes on without a generic check.
     */
    private ValueCallback2 repository;
    private Context context;
    private GenericValueCallback view;
    /**
     * Holds the latest request; a second onValue before the first response overwrites it, so
     * listeners then read the newer request's flags.
     */
    private CommonRequestBean pendingRequest;

    public CouponListPresenter(Context context, GenericValueCallback view) {
        this.context = context;
        this.view = view;
        // Two listeners are bound here; both push their results to the same view.showValue.
        repository = new com.zendero.user.request.CouponPresenter(new CouponListListener(), new CouponRecordsListener());
    }

    @Override
    public void onValue(CommonRequestBean commonRequestBean) {
        pendingRequest = commonRequestBean;
        // With a null request no progress is shown and the listeners skip every flag check, since
        // pendingRequest is null; the null is still forwarded.
        if (commonRequestBean != null && commonRequestBean.isShowLoading()) {
            view.showProgress(context.getResources().getString(R.string.common_loading_message));
        }
        repository.onValue(commonRequestBean);
    }

    private class CouponListListener implements ResultCallback<CouponListBean> {
        @Override
        public void onSuccess(int code, CouponListBean data) {
            // Mirrors the show in onValue: progress is hidden only when it was shown, so
            // showLoading false leaves no spinner to hide.
            if (pendingRequest != null && pendingRequest.isShowLoading()) {
                view.hideProgress();
            }
            // Copies the flag onto the result so the view can see whether this load showed
            // progress.
            if (data != null && pendingRequest != null) {
                data.setShowLoading(pendingRequest.isShowLoading());
            }
            // Called even when data is null, so showValue must accept null.
            view.showValue(data);
        }

        @Override
        public void onSuccessMessage(String msg) {
            if (pendingRequest != null && pendingRequest.isShowLoading()) {
                view.hideProgress();
            }
            ToastUtil.show(context, msg, false);
        }

        @Override
        public void onFailure(String msg) {
            if (pendingRequest != null && pendingRequest.isShowLoading()) {
                view.hideProgress();
            }
            ToastUtil.show(context, msg, false);
        }

        @Override
        public void onError(ApiError error) {
            if (pendingRequest != null && pendingRequest.isShowLoading()) {
                view.hideProgress();
            }
            // With showError true the view gets the ApiError and a toast; with it false or a null
            // request, only a toast. Both paths toast.
            if (pendingRequest != null && pendingRequest.isShowError()) {
                view.showApiError(error);
                ToastUtil.show(context, error.getMessage(), false);
            } else {
                ToastUtil.show(context, error.getMessage(), false);
            }
        }
    }

    /**
     * Same rules as CouponListListener, applied to a bare records list.
     */
    private class CouponRecordsListener implements ResultCallback<List<CouponListBean.RecordsBean>> {
        @Override
        public void onSuccess(int code, List<CouponListBean.RecordsBean> data) {
            if (pendingRequest != null && pendingRequest.isShowLoading()) {
                view.hideProgress();
            }
            // Only the first record carries the flag; an empty list is passed on with nothing
            // marked.
            if (ListUtils.isNotEmpty(data) && pendingRequest != null) {
                data.get(0).setShowLoading(pendingRequest.isShowLoading());
            }
            view.showValue(data);
        }

        @Override
        public void onSuccessMessage(String msg) {
            if (pendingRequest != null && pendingRequest.isShowLoading()) {
                view.hideProgress();
            }
            ToastUtil.show(context, msg, false);
        }

        @Override
        public void onFailure(String msg) {
            if (pendingRequest != null && pendingRequest.isShowLoading()) {
                view.hideProgress();
            }
            ToastUtil.show(context, msg, false);
        }

        @Override
        public void onError(ApiError error) {
            if (pendingRequest != null && pendingRequest.isShowLoading()) {
                view.hideProgress();
            }
            if (pendingRequest != null && pendingRequest.isShowError()) {
                view.showApiError(error);
                ToastUtil.show(context, error.getMessage(), false);
            } else {
                ToastUtil.show(context, error.getMessage(), false);
            }
        }
    }
}
