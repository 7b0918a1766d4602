/*
 * Loads restaurants that match the given parameters and shows the list on a generic value view.
 * onValue shows a loading message only when the params ask for it, then forwards them to a
 * SimilarRestaurantRequest. ResultCallback hides the indicator on every outcome and sends the
 * list, message, API error or failure text to the view.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.user.R;
import com.zendero.user.bean.RestaurantListEntity;
import com.zendero.user.bean.SimilarRestaurantParam;
import com.zendero.user.request.SimilarRestaurantRequest;
import com.zendero.user.callback2.ValueCallback2;
import com.zendero.user.view.GenericValueCallback;

import java.util.List;

public class SimilarRestaurantPresenter implements ValueCallback2<SimilarRestaurantParam> {

    private Context context;
    private GenericValueCallback view;
    private ValueCallback2 request;

    public SimilarRestaurantPresenter(Context context, GenericValueCallback view) {
        this.context = context;
        this.view = view;

        request = new SimilarRestaurantRequest(new ResultCallback());
    }

    @Override
    public void onValue(SimilarRestaurantParam params) {
        // The null test comes first, so a null params object skips the loading message instead of
        // failing on isShowLoading; null is still forwarded to the request.
        if (null != params && params.isShowLoading()) {
            view.showLoading(context.getResources().getString(R.string.common_loading_message));
        }
        request.onValue(params);
    }

    private class ResultCallback implements com.zendero.user.callback3.ResultCallback<List<RestaurantListEntity>> {

        @Override
        public void onSuccess(int code, List<RestaurantListEntity> data) {
            // hideLoading runs even when no loading message was shown for this request.
            view.hideLoading();
            view.showValue(data);
        }

        @Override
        public void onSuccessMessage(String message) {
            view.hideLoading();
            view.showMessage(message);
        }

        @Override
        public void onError(com.zendero.framework.library.error.ApiError apiError) {
            view.hideLoading();
            view.showApiError(apiError);
        }

        @Override
        public void onFailure(String what) {
            view.hideLoading();
            view.showError(what);
        }
    }
}
