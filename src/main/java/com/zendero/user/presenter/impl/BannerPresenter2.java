/*
 * Fetches app banners and passes them to the shop banner view. onRefresh forwards to an
 * AppBannerRequest built in the constructor, and the inner ResultCallback receives the outcome.
 * Every outcome hides the loading indicator. Only a success shows banners, while failures and API
 * errors become short toasts.
 */
package com.zendero.user.presenter.impl;

import com.zendero.framework.library.common.ToastUtil;
import com.zendero.user.MyApplication;
import com.zendero.user.bean.AppBannerBean;
import com.zendero.user.request.AppBannerRequest;
import com.zendero.user.callback2.VoidCallbackD;
import com.zendero.user.view.ShopBannerCallback;

import java.util.List;

public class BannerPresenter2 implements VoidCallbackD {


    /**
     * Fixed at construction; ResultCallback calls hideLoading and showBanners on it.
     */
    private ShopBannerCallback view;
    private VoidCallbackD request;

    public BannerPresenter2(ShopBannerCallback view) {
        this.view = view;

        request = new AppBannerRequest(new ResultCallback());
    }

    @Override
    public void onRefresh() {
        // Starts the banner load without showing a loading indicator, though every result hides
        // one.
        request.onRefresh();
    }


    private class ResultCallback implements com.zendero.user.callback3.ResultCallback<List<AppBannerBean>> {

        @Override
        public void onSuccess(int code, List<AppBannerBean> data) {
            view.hideLoading();
            view.showBanners(data);
        }

        @Override
        public void onSuccessMessage(String message) {
            // A plain success message only hides the loading indicator and displays nothing.
            view.hideLoading();

        }


        @Override
        public void onFailure(String what) {
            view.hideLoading();
            ToastUtil.show(MyApplication.getContext(), what, false);
        }

        @Override
        public void onError(com.zendero.framework.library.error.ApiError apiError) {
            view.hideLoading();
            ToastUtil.show(MyApplication.getContext(), apiError.getErrorMessage(), false);
        }
    }
}
