/*
 * Looks up a shop's current seat information by shop id through ShopSeatRequest and hands a list
 * of ShopSeatInfoEntity to a ShopSeatCallback view. No progress is shown or hidden. Each callback
 * path passes its result, message, failure text or ApiError straight to the matching view method.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.bean.ShopSeatInfoEntity;
import com.zendero.user.request.ShopSeatRequest;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.TextCallbackV;
import com.zendero.user.view.ShopSeatCallback;

import java.util.List;

/**
 * Function: 根据店铺ID,获取店铺当前餐位信息
 */
public class ShopSeatInfoPresenter implements TextCallbackV {

    private TextCallbackV presenter;
    private ShopSeatCallback view;
    private Context context;


    public ShopSeatInfoPresenter(Context context, ShopSeatCallback view) {
        this.context = context;
        this.view = view;
        presenter = new ShopSeatRequest(new ShopSeatInfoCallback());
    }

    @Override
    public void onTextCommitted(String resId) {
        // The id is forwarded as given, and the Context stored above is not used by this call.
        presenter.onTextCommitted(resId);
    }

    private class ShopSeatInfoCallback implements ResultCallback<List<ShopSeatInfoEntity>> {

        @Override
        public void onSuccess(int code, List<ShopSeatInfoEntity> result) {
            // The list is handed to showSeats exactly as the request delivered it.
            view.showSeats(result);
        }

        @Override
        public void onSuccessMessage(String message) {
            view.showMessage(message);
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
