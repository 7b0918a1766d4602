/*
 * Drives a two-step avatar change: uploading an image file, then updating the user's logo
 * reference. onAction shows an upload message and sends the file path to the FileUploadRequest.
 * Its result comes back through AvatarUploadCallback, which hides the progress and gives the
 * upload result to the view. onActionWithExtra sends two codes to updateUserLogo without a
 * progress dialog, and AvatarUpdateCallback reports success with a toast. Both callbacks are
 * handed to the request's constructor.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.R;
import com.zendero.user.bean.NewUserLogoEntity;
import com.zendero.user.callback.MemberCardCallback;
import com.zendero.user.request.FileUploadRequest;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.TextActionCallbackB;
import com.zendero.user.view.NewUserLogoCallback;

/**
 * 头像修改
 */
public class AvatarPresenter implements TextActionCallbackB {

    private Context context;
    private NewUserLogoCallback view;
    private MemberCardCallback request;

    public AvatarPresenter(Context context, NewUserLogoCallback view) {
        this.context = context;
        this.view = view;
        request = new FileUploadRequest(new AvatarUploadCallback(), new AvatarUpdateCallback());
    }

    @Override
    public void onAction(String path) {
        //弹出上传提示
        view.showProgress(context.getResources().getString(R.string.upload_avator));
        //请求展示集
        request.uploadLogo(path);
    }

    @Override
    public void onActionWithExtra(String code1, String code2) {
        request.updateUserLogo(code1, code2);
    }

    //上传操作
    class AvatarUploadCallback implements ResultCallback<NewUserLogoEntity> {

        //隐藏对话框
        @Override
        public void onSuccess(int requestCode, NewUserLogoEntity value) {
            view.hideProgress();
            view.updateUserLogo(value);
        }

        //成功，特殊
        @Override
        public void onSuccessMessage(String msg) {
            view.hideProgress();
        }

        //失败
        @Override
        public void onFailure(String msg) {
            // The server text in msg is not shown; the toast always uses the fixed upload-failed
            // string.
            view.hideProgress();
            ToastUtil.show(context, context.getResources().getString(R.string.upload_failed), false);
        }

        //错误
        @Override
        public void onError(ApiError error) {
            view.hideProgress();
            view.showApiError(error);
        }

    }

    //更新用户logo
    class AvatarUpdateCallback implements ResultCallback<String> {
        /**
         * This callback never touches the progress dialog, matching onActionWithExtra, which never
         * opens one. Failure and message-only success are ignored here.
         */
        @Override
        public void onSuccess(int requestCode, String value) {
            view.showUpdatedLogo(value);
            ToastUtil.show(context, context.getResources().getString(R.string.update_success), false);
        }
        //成功{特殊}
        @Override
        public void onSuccessMessage(String msg) {

        }
        //失败
        @Override
        public void onFailure(String msg) {

        }
        //错误
        @Override
        public void onError(ApiError error) {
            view.showApiError(error);
        }

    }

}
