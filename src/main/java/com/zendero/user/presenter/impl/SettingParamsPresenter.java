/*
 * Loads the server-side parameter settings through SettingParamsRequest and passes the resulting
 * SettingParamsEntity to the view's saveSettingParams. No progress is shown. Messages, failures
 * and errors all appear through ToastUtil and never reach the view.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.bean.SettingParamsEntity;
import com.zendero.user.request.SettingParamsRequest;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.TextCallbackT;
import com.zendero.user.view.SettingParamsCallback;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.user.presenter.ISettingParamsPresenter;

/**
 * Function: 获取服务器参数配置
 */
public class SettingParamsPresenter implements TextCallbackT, ISettingParamsPresenter {

    private TextCallbackT presenter;
    private SettingParamsCallback view;
    private Context context;


    public SettingParamsPresenter(Context context, SettingParamsCallback view) {
        this.context = context;
        this.view = view;
        presenter = new SettingParamsRequest(new SettingParamsResultCallback());
    }

    @Override
    public void loadSettingParams(String deptId) {
        // The deptId is passed on as the type argument of onTextSelectedB.
        onTextSelectedB(deptId);
    }

    @Override
    public void onTextSelectedB(String type) {
        // Forwards straight to the request without showing any progress.
        presenter.onTextSelectedB(type);
    }

    private class SettingParamsResultCallback implements ResultCallback<SettingParamsEntity> {

        @Override
        public void onSuccess(int code, SettingParamsEntity result) {
            view.saveSettingParams(result);
        }

        @Override
        public void onSuccessMessage(String message) {
            ToastUtil.show(context, message);
        }

        @Override
        public void onFailure(String message) {
            ToastUtil.show(context, message);
        }

        @Override
        public void onError(ApiError error) {
            // A null ApiError is allowed here: the fixed fallback text "后台配置参数请求异常" is shown in
            // place of a message.
            ToastUtil.show(context, error == null ? "后台配置参数请求异常" : error.getMessage());
        }
    }
}
