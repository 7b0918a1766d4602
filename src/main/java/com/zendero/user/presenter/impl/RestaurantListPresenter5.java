/*
 * Drives three loads through one RestaurantListApi, namely the restaurant list, the repast list
 * for an order number and the first-class areas for a status, each answered by its own inner
 * callback into RepastAndAreaView. Only the restaurant load can show loading, and only when the
 * request's isEmpty flag is set. Every failure path calls hideLoading whether or not loading was
 * shown. The swipe-refresh flag is captured when the request is made and returned alongside the
 * list.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.R;
import com.zendero.user.bean.FirstClassAreaBean;
import com.zendero.user.bean.RepastListEntity;
import com.zendero.user.bean.RequestRestaurantEntity;
import com.zendero.user.bean.RestaurantListEntity;
import com.zendero.user.callback.RestaurantCallback;
import com.zendero.user.request.RestaurantListApi;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.RestaurantCallbackB;
import com.zendero.user.view.RepastAndAreaView;

import java.util.ArrayList;
import java.util.List;

/**
 * Function: 餐厅列表
 */
public class RestaurantListPresenter5 implements RestaurantCallbackB {

    private RepastAndAreaView view;
    private RestaurantCallback presenter;
    private Context context;
    /**
     * Copied from the latest restaurant request and overwritten by the next one. If a second
     * request starts before the first returns, the first result is shown with the second request's
     * flag.
     */
    private boolean swipeRefresh;

    public RestaurantListPresenter5(Context context, RepastAndAreaView view) {
        this.context = context;
        this.view = view;
        presenter = new RestaurantListApi(new RestaurantListCallback(), new RepastCallback(), new AreaCallback());
    }

    @Override
    public void onRestaurantRequest(RequestRestaurantEntity requestRestaurantEntity) {
        swipeRefresh = requestRestaurantEntity.isSwipeRefresh;
        // Loading is shown only when isEmpty is true. When it is false nothing is shown, yet every
        // RestaurantListCallback path still calls hideLoading.
        if (requestRestaurantEntity.isEmpty) {
            view.showLoading(context.getResources().getString(R.string.common_loading_message));
        }
        presenter.loadRestaurantInfo(requestRestaurantEntity);
    }

    @Override
    public void onRestaurantText(String orderNo) {
        // The repast and area loads show no loading indicator of their own.
        presenter.loadRepastList(orderNo);
    }

    @Override
    public void onRestaurantAlt(String status) {
        presenter.loadFirstClassAreas(status);
    }

    private class RestaurantListCallback implements ResultCallback<List<RestaurantListEntity>> {

        @Override
        public void onSuccess(int code, List<RestaurantListEntity> result) {
            view.hideLoading();
            view.showRestaurantList(result, swipeRefresh);
        }

        @Override
        public void onSuccessMessage(String message) {
            view.hideLoading();
            ToastUtil.show(context, message, false);
        }

        @Override
        public void onFailure(String message) {
            view.hideLoading();
            view.showFailure(message);
        }

        @Override
        public void onError(ApiError error) {
            view.hideLoading();
            view.showError(error);
        }
    }

    private class RepastCallback implements ResultCallback<ArrayList<RepastListEntity>> {

        @Override
        public void onSuccess(int code, ArrayList<RepastListEntity> result) {
            // A repast success does not call hideLoading. Only the other three paths do, and they
            // show nothing else, so repast failures are silent.
            view.showRepasts(result);
        }

        @Override
        public void onSuccessMessage(String message) {
            view.hideLoading();
        }

        @Override
        public void onFailure(String message) {
            view.hideLoading();
        }

        @Override
        public void onError(ApiError error) {
            view.hideLoading();
        }
    }

    private class AreaCallback implements ResultCallback<ArrayList<FirstClassAreaBean>> {

        @Override
        public void onSuccess(int code, ArrayList<FirstClassAreaBean> result) {
            // An area success does not call hideLoading, but area messages and failures are shown
            // the same way as for the restaurant list.
            view.showFirstClassAreas(result);
        }

        @Override
        public void onSuccessMessage(String message) {
            view.hideLoading();
            ToastUtil.show(context, message, false);
        }

        @Override
        public void onFailure(String message) {
            view.hideLoading();
            view.showFailure(message);
        }

        @Override
        public void onError(ApiError error) {
            view.hideLoading();
            view.showError(error);
        }
    }
}
