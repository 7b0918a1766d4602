/*
 * Loads a list of CategoryEntity items for a GenericItemCallback view. onList forwards the type
 * string to a request object built with CategoryListener, and that listener hides progress, then
 * passes the list, an error message, a failure text or an ApiError to the view.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.R;
import com.zendero.user.bean.CategoryEntity;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.ListCallback;
import com.zendero.user.view.GenericItemCallback;

import java.util.List;

public class CategoryPresenter implements ListCallback<String> {

    private Context context;
    private GenericItemCallback view;
    /**
     * Raw ListCallback, so the String type is passed on without a generic check.
     */
    private ListCallback repository;

    public CategoryPresenter(Context context, GenericItemCallback view) {
        this.context = context;
        this.view = view;
        repository = new com.zendero.user.request.CategoryPresenter(new CategoryListener());
    }

    @Override
    public void onList(String type) {
        // Progress is shown only for a null type; a non-null type loads without a spinner, yet
        // every listener branch still calls hideProgress.
        if (type == null) {
            view.showProgress(context.getString(R.string.network_loading));
        }
        repository.onList(type);
    }

    private class CategoryListener implements ResultCallback<List<CategoryEntity>> {

        @Override
        public void onSuccess(int apiCode, List<CategoryEntity> baseResponse) {
            view.hideProgress();
            view.showItem(baseResponse);
        }

        @Override
        public void onSuccessMessage(String msg) {
            view.hideProgress();
            view.showError(msg);
        }

        @Override
        public void onFailure(String msg) {
            view.hideProgress();
            view.showFailure(msg);
        }

        @Override
        public void onError(ApiError error) {
            view.hideProgress();
            view.showApiError(error);
        }
    }
}
