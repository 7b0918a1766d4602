/*
 * Runs paged shop-list queries through ShopListRequest and shows each page on a ShopBannerCallback
 * view. onIntPairText saves the checked flag and forwards the index, length, text and type. The
 * callback hides loading on all four paths. A success is reported together with the saved flag,
 * while failures and errors are both toasted via the application context and sent to showError as
 * plain strings.
 */
package com.zendero.user.presenter.impl;

import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.MyApplication;
import com.zendero.user.bean.ShopListReqEntity;
import com.zendero.user.callback.ListQueryCallback;
import com.zendero.user.request.ShopListRequest;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.IntPairTextCallback;
import com.zendero.user.view.ShopBannerCallback;

/**
 * Function: 店铺列表分页查询
 */
public class ShopListPagePresenter implements IntPairTextCallback {

    private ListQueryCallback presenter;
    /**
     * A Boolean object, so null can be stored and is passed on to showShopListResult as-is. Each
     * new query overwrites it.
     */
    private Boolean checkedFlag;
    private ShopBannerCallback view;


    public ShopListPagePresenter(ShopBannerCallback view) {
        this.view = view;
        presenter = new ShopListRequest(new ShopListPageCallback());
    }

    @Override
    public void onIntPairText(int index, int length, String text, int type, Boolean isCheckedFlag) {
        this.checkedFlag = isCheckedFlag;
        // No loading is shown here, yet every callback path calls hideLoading.
        presenter.queryList(index, length, text, type);
    }


    private class ShopListPageCallback implements ResultCallback<ShopListReqEntity> {

        @Override
        public void onSuccess(int code, ShopListReqEntity result) {
            view.hideLoading();
            view.showShopListResult(result, checkedFlag);
        }

        @Override
        public void onSuccessMessage(String message) {
            view.hideLoading();
        }

        @Override
        public void onFailure(String message) {
            view.hideLoading();
            // The view gets only a String, so failures and ApiErrors look alike to it.
            ToastUtil.show(MyApplication.getContext(), message, false);
            view.showError(message);
        }

        @Override
        public void onError(ApiError error) {
            view.hideLoading();
            ToastUtil.show(MyApplication.getContext(), error.getMessage(), false);
            view.showError(error.getMessage());
        }
    }
}
