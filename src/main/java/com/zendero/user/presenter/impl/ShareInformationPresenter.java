/*
 * Fetches the share information list through ShareInfoRequest and hands the result or any message,
 * failure or error to a GenericValueCallback view. Nothing shows or hides loading, and the
 * parameter passed to onValue is forwarded unchanged.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.bean.ShareInformationEntity;
import com.zendero.user.request.ShareInfoRequest;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.ValueCallback2;
import com.zendero.user.view.GenericValueCallback;

import java.util.List;

/**
 * Function: 分享信息列表
 */
public class ShareInformationPresenter implements ValueCallback2 {

    /**
     * Raw type, so onValue can take and forward any Object.
     */
    private ValueCallback2 presenter;
    /**
     * Typed for the list this presenter delivers, though the constructor accepts a raw
     * GenericValueCallback and assigns it here unchecked.
     */
    private GenericValueCallback<List<ShareInformationEntity>> view;


    public ShareInformationPresenter(Context context, GenericValueCallback view) {
        // The Context argument is not stored.
        this.view = view;
        presenter = new ShareInfoRequest(new ShareInformationCallback());
    }

    @Override
    public void onValue(Object para) {
        presenter.onValue(para);
    }

    private class ShareInformationCallback implements ResultCallback<List<ShareInformationEntity>> {

        @Override
        public void onSuccess(int code, List<ShareInformationEntity> result) {
            view.showValue(result);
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
