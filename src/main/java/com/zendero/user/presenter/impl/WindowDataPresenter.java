/*
 * Loads a page of window data and shows it on a WindowDataCallback view, carrying a loading flag
 * through to the view. loadWindows forwards to onFourTextsFlag, which stores the flag in a field
 * and passes the four strings to WindowListRequest. WindowDataResultCallback hides the loading on
 * every outcome. On success it hands the entity and the stored flag to the view. On failure or
 * error it toasts the message using the application context, since the presenter holds no Context.
 */
package com.zendero.user.presenter.impl;

import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.MyApplication;
import com.zendero.user.bean.WindowDataEntity;
import com.zendero.user.callback.RegisterCallback;
import com.zendero.user.request.WindowListRequest;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.FourTextFlagCallback;
import com.zendero.user.presenter.WindowListPresenter;

/**
 * Presenter实现类
 */
public class WindowDataPresenter implements FourTextFlagCallback, WindowListPresenter {

    private com.zendero.user.view.WindowDataCallback view;
    private RegisterCallback interactor;
    /**
     * Shared between caller and callback, it holds the flag of the latest onFourTextsFlag call. If
     * two loads overlap, both responses are shown with the second call's flag.
     */
    private Boolean showLoading;

    public WindowDataPresenter(com.zendero.user.view.WindowDataCallback view) {
        this.view = view;
        interactor = new WindowListRequest(new WindowDataResultCallback());
    }

    @Override
    public void loadWindows(String pageNum, String pageSize, String scope, String shopId, Boolean showLoading) {
        // Arguments keep their order, so pageNum, pageSize, scope and shopId arrive as cookie,
        // key, rank and deviceId.
        onFourTextsFlag(pageNum, pageSize, scope, shopId, showLoading);
    }

    //四参与Flag
    @Override
    public void onFourTextsFlag(String cookie, String key, String rank, String deviceId, Boolean showLoading) {
        this.showLoading = showLoading;
        interactor.loadWindowList(cookie, key, rank, deviceId);
    }

    //addCallback
    private class WindowDataResultCallback implements ResultCallback<WindowDataEntity> {

        //隐藏进度对话框
        @Override
        public void onSuccess(int requestCode, WindowDataEntity windowDataEntity) {
            view.hideLoading();
            view.showWindowData(windowDataEntity, showLoading);
        }

        //成功{特殊}
        @Override
        public void onSuccessMessage(String msg) {
            view.hideLoading();
        }

        //失败
        @Override
        public void onFailure(String msg) {
            view.hideLoading();
            ToastUtil.show(MyApplication.getContext(), msg, false);
        }

        //错误
        @Override
        public void onError(ApiError apiError) {
            view.hideLoading();
            ToastUtil.show(MyApplication.getContext(), apiError.getMessage(), false);
        }
    }

}
