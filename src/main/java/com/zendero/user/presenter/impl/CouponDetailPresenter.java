/*
 * Loads one coupon's detail for a CouponDetailView: onDetail shows progress and passes the request
 * string to CouponDetailRequest, which reports to CouponDetailListener. Success shows the
 * CouponDetailBean; every other outcome hides progress and only toasts the message, with no error
 * call on the view.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.R;
import com.zendero.user.bean.CouponDetailBean;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.DetailCallback;
import com.zendero.user.view.CouponDetailView;

public class CouponDetailPresenter implements DetailCallback {

    private CouponDetailView view;
    /**
     * Typed as DetailCallback, the interface this class implements, so the forwarded call keeps
     * the same name, onDetail.
     */
    private DetailCallback repository;
    private Context context;

    public CouponDetailPresenter(Context context, CouponDetailView view) {
        this.context = context;
        this.view = view;
        repository = new com.zendero.user.request.CouponDetailRequest(new CouponDetailListener());
    }

    @Override
    public void onDetail(String request) {
        view.showProgress(context.getResources().getString(R.string.common_loading_message));
        repository.onDetail(request);
    }

    private class CouponDetailListener implements ResultCallback<CouponDetailBean> {

        @Override
        public void onSuccess(int code, CouponDetailBean data) {
            view.hideProgress();
            view.showCouponDetail(data);
        }

        @Override
        public void onSuccessMessage(String msg) {
            view.hideProgress();
            ToastUtil.show(context, msg, false);
        }

        @Override
        public void onFailure(String msg) {
            view.hideProgress();
            ToastUtil.show(context, msg, false);
        }

        @Override
        public void onError(ApiError error) {
            view.hideProgress();
            // The ApiError itself is not passed to the view; only its message is toasted.
            ToastUtil.show(context, error.getMessage(), false);
        }
    }
}
