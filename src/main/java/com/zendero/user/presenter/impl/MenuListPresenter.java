/*
 * Fetches the menu list for a shop and SKU code. onTextPair shows a loading message and forwards
 * both strings to a MenuListRequest. The inner Callback hides the indicator, then sends the list,
 * message, failure or error to the matching MenuView method.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.R;
import com.zendero.user.bean.MenuListBean;
import com.zendero.user.request.MenuListRequest;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.TextPairCallback;
import com.zendero.user.view.MenuView;

import java.util.List;

public class MenuListPresenter implements TextPairCallback {

    private Context context;
    private MenuView view;
    private MenuListRequest model;

    public MenuListPresenter(Context context, MenuView view) {
        this.context = context;
        this.view = view;
        model = new MenuListRequest(new Callback());
    }

    @Override
    public void onTextPair(String shopId, String skuCode) {
        view.showLoading(context.getString(R.string.network_loading));
        // The two strings reach the model in the same order they arrive; shopId comes first.
        model.onTextPair(shopId, skuCode);
    }

    private class Callback implements ResultCallback<List<MenuListBean>> {

        @Override
        public void onSuccess(int code, List<MenuListBean> result) {
            view.hideLoading();
            // The list is passed on as received; this class does not check it for null or empty.
            view.showMenus(result);
        }

        @Override
        public void onSuccessMessage(String message) {
            view.hideLoading();
            view.showMessage(message);
        }

        @Override
        public void onFailure(String message) {
            view.hideLoading();
            view.showFailure(message);
        }

        @Override
        public void onError(ApiError error) {
            view.hideLoading();
            view.showError(error);
        }
    }
}
