/*
 * Sends a String to a WeiXinStateRequest and shows the WeiXinStateEntity it returns on a
 * GenericItemCallback view. No loading message is shown or hidden on any path. Only a successful
 * entity reaches the view. Success messages, failures and the text of an ApiError are shown as
 * toasts using the stored context, so the view is never told of a failed request.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.bean.WeiXinStateEntity;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.ListCallback;
import com.zendero.user.request.WeiXinStateRequest;
import com.zendero.user.view.GenericItemCallback;

public class WeiXinStatePresenter implements ListCallback<String> {
    private Context context;
    private GenericItemCallback view;
    private ListCallback presenter;

    public WeiXinStatePresenter(Context context, GenericItemCallback view) {
        this.context = context;
        this.view = view;

        presenter = new WeiXinStateRequest(new WeiXinStateCallback());
    }

    @Override
    public void onList(String data) {
        // The String is handed on unchanged through the raw ListCallback field.
        presenter.onList(data);
    }

    class WeiXinStateCallback implements ResultCallback<WeiXinStateEntity> {
        @Override
        public void onSuccess(int code, WeiXinStateEntity data) {
            view.showItem(data);
        }

        @Override
        public void onSuccessMessage(String msg) {
            ToastUtil.show(context, msg, false);
        }

        @Override
        public void onFailure(String msg) {
            ToastUtil.show(context, msg, false);
        }

        @Override
        public void onError(ApiError error) {
            // Only getErrorMessage of the ApiError is shown.
            ToastUtil.show(context, error.getErrorMessage(), false);
        }
    }
}
