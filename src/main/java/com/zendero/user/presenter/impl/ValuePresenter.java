/*
 * Changes a user's name and reports the result on a HintView2 view and with toasts. onTextDone
 * shows a loading message and forwards the new name to the SetNameRequest. NameResultCallback
 * hides the progress on every outcome. On success it tells the view the name was saved; for
 * message-only success, failure and error it toasts the message.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.R;
import com.zendero.user.request.SetNameRequest;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.TextCallbackX;
import com.zendero.user.view.HintView2;

/**
 * 姓名变更
 */
public class ValuePresenter implements TextCallbackX {

    private Context context;
    private HintView2 view;
    /**
     * Typed as the same TextCallbackX interface this class implements, so onTextDone passes the
     * string through unchanged.
     */
    private TextCallbackX request;

    public ValuePresenter(Context context, HintView2 view) {
        this.context = context;
        this.view = view;
        //请求代理对象
        request = new SetNameRequest(new NameResultCallback());
    }

    //请求展示
    @Override
    public void onTextDone(String content) {
        //1.对话框
        view.showProgress(context.getResources().getString(R.string.common_loading_message));

        //2.请求展示
        request.onTextDone(content);
    }

    //Callback
    private class NameResultCallback implements ResultCallback<String> {

        //隐藏进度对话框
        @Override
        public void onSuccess(int requestCode, String value) {
            view.hideProgress();
            // The success value is dropped and an empty string is passed.
            view.onNameSaved("");
        }

        //成功{特殊}
        @Override
        public void onSuccessMessage(String msg) {
            view.hideProgress();
            ToastUtil.show(context, msg, false);
        }

        //失败
        @Override
        public void onFailure(String msg) {
            view.hideProgress();
            ToastUtil.show(context, msg, false);
        }

        //错误（连接）
        @Override
        public void onError(ApiError error) {
            view.hideProgress();
            ToastUtil.show(context, error.getMessage(), false);
        }

    }

}
