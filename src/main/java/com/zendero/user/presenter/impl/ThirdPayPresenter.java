/*
 * Sends payment request parameters and shows the string the server returns on a
 * GenericValueCallback view. onList shows a loading message and forwards the ThirdPayReqEntity to
 * the ThirdPayRequest. ThirdPayCallback hides the progress on every outcome, then makes one view
 * call: the value, a tip, a failure message or an API error.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.R;
import com.zendero.user.bean.ThirdPayReqEntity;
import com.zendero.user.request.ThirdPayRequest;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.ListCallback;
import com.zendero.user.view.GenericValueCallback;

/**
 * 微信/支付宝请求参数展示
 */
public class ThirdPayPresenter implements ListCallback<ThirdPayReqEntity> {

    private GenericValueCallback view;
    /**
     * Created once in the constructor with ThirdPayCallback, so each request this presenter makes
     * reports back to the same view.
     */
    private ThirdPayRequest request;
    private Context context;

    public ThirdPayPresenter(Context context, GenericValueCallback view) {
        this.context = context;
        this.view = view;
        request = new ThirdPayRequest(new ThirdPayCallback());
    }

    /** 展示请求参数
     *
     * @param parameterList 请求集参数信息
     */
    @Override
    public void onList(ThirdPayReqEntity parameterList) {
        //进度对话框
        view.showProgress(context.getString(R.string.network_loading));
        //请求展示信息
        request.onList(parameterList);
    }

    //callback
    private class ThirdPayCallback implements ResultCallback<String> {

        @Override
        public void onSuccess(int requestCode, String value) {
            view.hideProgress();
            view.showValue(value);
        }

        @Override
        public void onSuccessMessage(String message) {
            view.hideProgress();
            view.showTip(message);
        }

        @Override
        public void onFailure(String message) {
            view.hideProgress();
            view.showFailure(message);
        }

        @Override
        public void onError(ApiError error) {
            view.hideProgress();
            view.showApiError(error);
        }

    }
}
