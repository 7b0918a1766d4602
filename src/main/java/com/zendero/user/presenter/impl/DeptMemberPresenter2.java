/*
 * Drives two calls on one DeptMemberRequest2. onDeptMemberList shows a loading message and asks
 * the request to create a card from the chosen members. onDeptEmpty asks it to refresh the member
 * list without showing any loading message. Both callbacks share the same view and context. In
 * each, message, failure and API-error results hide the loading indicator, update the view and
 * also show a short toast with the same text.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.common.ToastUtil;
import com.zendero.user.R;
import com.zendero.user.bean.DeptMemberEntity;
import com.zendero.user.request.DeptMemberRequest2;
import com.zendero.user.callback2.DeptMemberListCallback;
import com.zendero.user.view.DeptMemberListView;

import java.util.List;

/**
 * Presenter for department members. Members arrive through MemberCallback, while ErrorCallback
 * reports the outcome of opening the card.
 */
public class DeptMemberPresenter2 implements DeptMemberListCallback {


    private Context context;
    /**
     * Typed as the callback-package interface that shares a simple name with the interface this
     * class implements, so it has to be written fully qualified.
     */
    private com.zendero.user.callback.DeptMemberListCallback request;
    private DeptMemberListView view;

    public DeptMemberPresenter2(Context context, DeptMemberListView view) {
        this.context = context;
        this.view = view;

        request = new DeptMemberRequest2(new MemberCallback(), new ErrorCallback());
    }

    @Override
    public void onDeptMemberList(List<DeptMemberEntity.RecordsBean> departmentMembers) {
        // The loading text comes from common_loading_message, and every ErrorCallback method hides
        // it again.
        view.showLoading(context.getResources().getString(R.string.common_loading_message));
        request.createDeptCard(departmentMembers);
    }

    @Override
    public void onDeptEmpty() {
        // Unlike onDeptMemberList, no loading message is shown before this refresh.
        request.refreshDeptMembers();
    }

    private class ErrorCallback implements com.zendero.user.callback3.ResultCallback<String> {

        /**
         * On success the loading indicator is hidden and the view told the card was opened; the
         * message argument is not used.
         */
        @Override
        public void onSuccess(int code, String message) {
            view.hideLoading();
            view.onCardOpened();
        }

        @Override
        public void onSuccessMessage(String message) {
            view.hideLoading();
            view.showMessage(message);
            // A message-only result is reported to the view and also shown as a toast.
            ToastUtil.show(context, message, false);
        }

        @Override
        public void onFailure(String what) {
            view.hideLoading();
            view.showError(what);
            ToastUtil.show(context, what, false);
        }

        @Override
        public void onError(com.zendero.framework.library.error.ApiError apiError) {
            view.hideLoading();
            view.showApiError(apiError);
            // The toast reuses the ApiError's own message text.
            ToastUtil.show(context, apiError.getErrorMessage(), false);
        }
    }

    private class MemberCallback implements com.zendero.user.callback3.ResultCallback<DeptMemberEntity> {

        @Override
        public void onSuccess(int code, DeptMemberEntity deptMemberEntity) {
            // Success hands over the members and does not hide the loading indicator.
            view.showAvailableMembers(deptMemberEntity);
        }

        @Override
        public void onSuccessMessage(String message) {
            view.hideLoading();
            view.showMessage(message);
            ToastUtil.show(context, message, false);
        }

        @Override
        public void onFailure(String what) {
            view.hideLoading();
            view.showError(what);
            ToastUtil.show(context, what, false);
        }

        @Override
        public void onError(com.zendero.framework.library.error.ApiError apiError) {
            view.hideLoading();
            view.showApiError(apiError);
            ToastUtil.show(context, apiError.getErrorMessage(), false);
        }
    }
}
