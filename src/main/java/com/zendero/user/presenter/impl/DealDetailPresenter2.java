/*
 * Loads the card-flow detail for a deal. onFiveTextsFlag may show a loading message, then passes
 * the SKU code, shop name, address, longitude and latitude to a CardFlowRequest, whose replies
 * arrive in the inner Callback. Every outcome calls hideLoading first, even when no loading
 * message was shown. A success updates the view with the entity. The message, failure and error
 * outcomes each reach both the view's handler and a toast.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.user.R;
import com.zendero.user.bean.NewDealDetailEntity;
import com.zendero.user.callback.CollectionSaveCallback;
import com.zendero.user.request.CardFlowRequest;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.FiveTextFlagCallbackB;
import com.zendero.user.view.NewDealDetailActionView;
import com.zendero.user.presenter.IDealDetailPresenter;

public class DealDetailPresenter2 implements FiveTextFlagCallbackB, IDealDetailPresenter {

    private Context context;
    private NewDealDetailActionView view;
    private CollectionSaveCallback model;

    public DealDetailPresenter2(Context context, NewDealDetailActionView view) {
        this.context = context;
        this.view = view;

        model = new CardFlowRequest(new Callback());
    }

    @Override
    public void onFiveTextsFlag(String skuCode, String shopName, String shopAddress, String longitude, String latitude, boolean isSave) {
        // isSave only decides whether the loading message appears; it is not passed on to the
        // model.
        if (isSave)
            view.showLoading(context.getResources().getString(R.string.common_loading_message));
        model.loadCardFlowPage(skuCode, shopName, shopAddress, longitude, latitude);
    }

    private class Callback implements ResultCallback<NewDealDetailEntity> {

        @Override
        public void onSuccess(int code, NewDealDetailEntity result) {
            view.hideLoading();
            view.updateNewDealDetail(result);
        }

        @Override
        public void onSuccessMessage(String message) {
            view.hideLoading();
            view.showMessage(message);
            // Each non-success outcome is reported twice, once through the view and once as a
            // short toast.
            ToastUtil.show(context, message, false);
        }

        @Override
        public void onFailure(String message) {
            view.hideLoading();
            view.showFailure(message);
            ToastUtil.show(context, message, false);
        }

        @Override
        public void onError(ApiError error) {
            view.hideLoading();
            view.showError(error);
            ToastUtil.show(context, error.getMessage(), false);
        }
    }
}
