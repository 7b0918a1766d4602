/*
 * Updates a coupon and shows the outcome on an UpdateCouponCallback view. onTripleTexts shows a
 * loading message and passes the content, amount and token strings to the UpdateCouponRequest.
 * Results come back through CouponCallback, which hides the progress first in every branch. A full
 * success shows the returned UpdateCouponEntity. A message-only success and a failure both show
 * their text as a tip, and an error goes to showApiError.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.R;
import com.zendero.user.bean.UpdateCouponEntity;
import com.zendero.user.callback.AddCardCallback;
import com.zendero.user.request.UpdateCouponRequest;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.TripleTextCallbackI;
import com.zendero.user.view.UpdateCouponCallback;

/**
 * 优惠券
 */
public class CouponPresenter2 implements TripleTextCallbackI {

    private AddCardCallback request;
    private UpdateCouponCallback view;
    private Context context;

    public CouponPresenter2(Context context, UpdateCouponCallback view) {
        this.context = context;
        this.view = view;
        // Besides the result callback, the request also receives this presenter.
        request = new UpdateCouponRequest(this, new CouponCallback());
    }

    //请求展示
    @Override
    public void onTripleTexts(String content, String amount, String token) {
        //加载提示
        view.showProgress(context.getResources().getString(R.string.network_loading));
        //请求展示
        request.updateCoupon(content, amount, token);
    }

    //callback
    class CouponCallback implements ResultCallback<UpdateCouponEntity> {
        //成功，隐藏对话框
        @Override
        public void onSuccess(int requestCode, UpdateCouponEntity value) {
            view.hideProgress();
            view.showUpdatedCoupon(value);
        }
        //成功{特殊}
        @Override
        public void onSuccessMessage(String msg) {
            // Message-only success and failure look the same to the user, since both end in
            // showTip.
            view.hideProgress();
            view.showTip(msg);
        }
        //失败
        @Override
        public void onFailure(String msg) {
            view.hideProgress();
            view.showTip(msg);
        }
        //异常
        @Override
        public void onError(ApiError error) {
            view.hideProgress();
            view.showApiError(error);
        }
    }


}
