/*
 * Submits a collection toggle for a CollectionCallback view: onCollection shows loading and passes
 * the CollectionBean to a request object, whose outcome arrives in CollectionListener. Each branch
 * hides loading, then reports the toggle, an error message, a failure text or an ApiError.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.R;
import com.zendero.user.bean.CollectionBean;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.CollectionCallback;

public class CollectionPresenter implements CollectionCallback {

    private com.zendero.user.view.CollectionCallback view;
    /**
     * The field's type is the same interface this class implements, so presenter and request share
     * one method, onCollection.
     */
    private CollectionCallback repository;
    private Context context;

    public CollectionPresenter(Context context, com.zendero.user.view.CollectionCallback view) {
        this.context = context;
        this.view = view;
        repository = new com.zendero.user.request.FavoritePresenter(new CollectionListener());
    }

    @Override
    public void onCollection(CollectionBean collectionBean) {
        // Loading is shown before the call so any listener branch has something to hide.
        view.showLoading(context.getResources().getString(R.string.common_loading_message));
        repository.onCollection(collectionBean);
    }

    private class CollectionListener implements ResultCallback<String> {
        @Override
        public void onSuccess(int code, String data) {
            view.hideLoading();
            // The server string is dropped; onCollectToggled always gets null here, so the view
            // must accept null.
            view.onCollectToggled(null);
        }

        @Override
        public void onSuccessMessage(String msg) {
            view.hideLoading();
            view.showError(msg);
        }

        @Override
        public void onFailure(String msg) {
            view.hideLoading();
            view.showFailure(msg);
        }

        @Override
        public void onError(ApiError error) {
            view.hideLoading();
            view.showApiError(error);
        }
    }
}
