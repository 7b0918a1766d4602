/*
 * Forwards a CommonRequestBean to a UserInfoRequest and shows the text returned on success as a
 * hint. No progress is shown. The message-only success, failure and error callbacks do nothing, so
 * a caller sees a change only when the request succeeds.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.bean.CommonRequestBean;
import com.zendero.user.request.UserInfoRequest;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.ListCallback;
import com.zendero.user.view.HintView;

public class CommonRequestPresenter5 implements ListCallback<CommonRequestBean> {

    private HintView view;
    private Context context;
    /**
     * Typed as the same ListCallback interface this class implements, so onList passes the bean on
     * unchanged.
     */
    private ListCallback<CommonRequestBean> request;

    public CommonRequestPresenter5(Context context, HintView view) {
        this.context = context;
        this.view = view;
        //回调接口实现对象
        request = new UserInfoRequest(new CommonRequestCallback());
    }

    //请求数据
    @Override
    public void onList(CommonRequestBean resultData) {
        request.onList(resultData);
    }

    //callback
    private class CommonRequestCallback implements ResultCallback<String> {

        @Override
        public void onSuccess(int requestCode, String value) {
            view.showHint(value);
        }

        @Override
        public void onSuccessMessage(String message) {

        }

        @Override
        public void onFailure(String message) {

        }

        @Override
        public void onError(ApiError error) {

        }

    }

}
