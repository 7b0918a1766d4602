/*
 * Fetches a shop's menus grouped by dish type. onTextPair shows a loading message and passes the
 * shop id and code to a MenuListByDishTypeRequest. The inner Callback hides the indicator on every
 * outcome, sends a successful list to showNewMenus, and sends other outcomes to the matching
 * MenuView methods.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.R;
import com.zendero.user.bean.NewMenuListBean;
import com.zendero.user.request.MenuListByDishTypeRequest;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.TextPairCallback;
import com.zendero.user.view.MenuView;

import java.util.List;

public class NewMenuListPresenter implements TextPairCallback {

    private Context context;
    private MenuView view;
    private MenuListByDishTypeRequest model;

    public NewMenuListPresenter(Context context, MenuView view) {
        this.context = context;
        this.view = view;
        model = new MenuListByDishTypeRequest(new Callback());
    }

    @Override
    public void onTextPair(String shopId, String code) {
        view.showLoading(context.getString(R.string.network_loading));
        // The second string is forwarded as is; this class does not parse or validate it.
        model.onTextPair(shopId, code);
    }

    private class Callback implements ResultCallback<List<NewMenuListBean>> {

        @Override
        public void onSuccess(int code, List<NewMenuListBean> result) {
            view.hideLoading();
            // Shares the MenuView type with the plain menu list, but the result goes through
            // showNewMenus rather than showMenus.
            view.showNewMenus(result);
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
