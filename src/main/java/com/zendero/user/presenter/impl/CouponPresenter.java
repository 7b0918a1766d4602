/*
 * Loads a list of CouponEntity for a GenericValueCallback view: onValue shows progress and
 * forwards the CouponReqEntity to CouponListRequest, whose results reach CouponListener. Each
 * branch hides progress, then shows the list, an error message, a failure text or an ApiError.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.R;
import com.zendero.user.bean.CouponEntity;
import com.zendero.user.bean.CouponReqEntity;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.ValueCallback2;
import com.zendero.user.view.GenericValueCallback;

import java.util.List;

public class CouponPresenter implements ValueCallback2<CouponReqEntity> {

    /**
     * Raw ValueCallback2, so the CouponReqEntity passes on without a generic check.
     */
    private ValueCallback2 repository;
    private Context context;
    private GenericValueCallback view;

    public CouponPresenter(Context context, GenericValueCallback view) {
        this.context = context;
        this.view = view;
        repository = new com.zendero.user.request.CouponListRequest(new CouponListener());
    }

    @Override
    public void onValue(CouponReqEntity request) {
        // Progress is shown on every request; there is no per-request opt-out.
        view.showProgress(context.getString(R.string.network_loading));
        repository.onValue(request);
    }

    private class CouponListener implements ResultCallback<List<CouponEntity>> {
        @Override
        public void onSuccess(int apiCode, List<CouponEntity> baseResponse) {
            view.hideProgress();
            // Unlike CouponListPresenter, no flags are copied; the list goes to showValue as
            // received, null included.
            view.showValue(baseResponse);
        }

        @Override
        public void onSuccessMessage(String msg) {
            view.hideProgress();
            view.showError(msg);
        }

        @Override
        public void onFailure(String msg) {
            view.hideProgress();
            view.showFailure(msg);
        }

        @Override
        public void onError(ApiError error) {
            view.hideProgress();
            view.showApiError(error);
        }
    }
}
