/*
 * Runs a shop search (by key, sourceId and type) through ShopSearchApi and shows the
 * ShopListReqEntity on a ShopListCallback view. onThreeTextsFlag saves the swipe-refresh flag so
 * the callback can return it with the result. No progress indicator is used, and a message-only
 * success is shown as a toast.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.bean.ShopListReqEntity;
import com.zendero.user.callback.TransferCallback;
import com.zendero.user.request.ShopSearchApi;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.TextFlagsCallbackC;
import com.zendero.user.view.ShopListCallback;

/**
 * Function: 餐厅列表 ---> 商户搜索
 */
public class ShopListPresenter implements TextFlagsCallbackC {

    private TransferCallback presenter;
    private ShopListCallback view;
    private Context context;
    /**
     * Overwritten by each search, so a late result carries the flag of the newest search.
     */
    private boolean swipeRefresh;


    public ShopListPresenter(Context context, ShopListCallback view) {
        this.context = context;
        this.view = view;
        presenter = new ShopSearchApi(new ShopSearchCallback());
    }

    @Override
    public void onThreeTextsFlag(String key, String sourceId, String type, boolean swipeRefresh) {
        this.swipeRefresh = swipeRefresh;
        // The flag is not sent to the API, only the three text arguments are.
        presenter.searchShops(key, sourceId, type);
    }

    private class ShopSearchCallback implements ResultCallback<ShopListReqEntity> {

        @Override
        public void onSuccess(int code, ShopListReqEntity result) {
            view.showShopList(result, swipeRefresh);
        }

        @Override
        public void onSuccessMessage(String message) {
            ToastUtil.show(context, message, false);
        }

        @Override
        public void onFailure(String message) {
            view.showFailure(message);
        }

        @Override
        public void onError(ApiError error) {
            view.showError(error);
        }
    }
}
