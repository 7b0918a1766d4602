/*
 * Sends a WxRechargeEntity to a WxRechargeRequester and shows the WxPayEntity it returns on a
 * GenericItemCallback typed for WxPayEntity. onList shows the common loading message before
 * forwarding, and each callback outcome hides it. Success data goes to showItem, and a success
 * message only becomes a toast. Failures and errors are both given to the view and toasted.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.R;
import com.zendero.user.bean.WxPayEntity;
import com.zendero.user.bean.WxRechargeEntity;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.ListCallback;
import com.zendero.user.request.WxRechargeRequester;
import com.zendero.user.view.GenericItemCallback;

public class WxRechargePresenter implements ListCallback<WxRechargeEntity> {
    private Context context;
    private GenericItemCallback<WxPayEntity> view;
    private ListCallback<WxRechargeEntity> presenter;

    /**
     * Takes a raw GenericItemCallback and stores it in a field typed for WxPayEntity, an unchecked
     * assignment, so the caller's view has to accept WxPayEntity items.
     */
    public WxRechargePresenter(Context context, GenericItemCallback view) {
        this.context = context;
        this.view = view;

        presenter = new WxRechargeRequester(new WxRechargeCallback());
    }

    @Override
    public void onList(WxRechargeEntity data) {
        view.showLoading(context.getResources().getString(R.string.common_loading_message));
        presenter.onList(data);
    }

    private class WxRechargeCallback implements ResultCallback<WxPayEntity> {
        @Override
        public void onSuccess(int code, WxPayEntity data) {
            view.hideLoading();
            // The pay entity is shown as the item.
            view.showItem(data);
        }

        @Override
        public void onSuccessMessage(String msg) {
            view.hideLoading();
            ToastUtil.show(context, msg, false);
        }

        @Override
        public void onFailure(String msg) {
            view.hideLoading();
            view.showFailure(msg);
            // Failures are reported twice, once to the view and once as a toast.
            ToastUtil.show(context, msg, false);
        }

        @Override
        public void onError(ApiError error) {
            view.hideLoading();
            view.showError(error);
            // The error object goes to the view, while only its message text is toasted.
            ToastUtil.show(context, error.getErrorMessage(), false);
        }
    }
}
