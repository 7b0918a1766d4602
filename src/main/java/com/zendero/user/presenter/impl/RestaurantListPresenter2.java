/*
 * Runs a restaurant search that returns one page at a time. loadRestaurants records whether the
 * page replaces or extends the list, may show progress, and passes the filter and paging strings
 * to RestaurantSearchRequest.search. The inner Callback hides progress on every outcome. A success
 * hands the list and the stored refresh flag to showRestaurantPage; a bare message becomes a
 * toast; failures and errors go to the view.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.user.R;
import com.zendero.user.bean.RestaurantListEntity;
import com.zendero.user.callback.RestaurantSearchCallback;
import com.zendero.user.request.RestaurantSearchRequest;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.presenter.RestaurantListPresenter;
import com.zendero.user.view.RestaurantPageView;

import java.util.List;

public class RestaurantListPresenter2 implements RestaurantListPresenter {

    private Context context;
    private RestaurantPageView view;
    private RestaurantSearchCallback model;
    /**
     * Written by loadRestaurants and read by the callback. If a second search starts before the
     * first answers, the first result is shown with the second call's flag.
     */
    private boolean refresh;

    public RestaurantListPresenter2(Context context, RestaurantPageView view) {
        this.context = context;
        this.view = view;
        model = new RestaurantSearchRequest(new Callback());
    }

    @Override
    public void loadRestaurants(String searchType, String cityId, String areaIds, String metroIds, String searchKey,String types,
                                String categs, String feature, String sortType, String offset, boolean refresh, boolean isShowLoading) {
        this.refresh = refresh;
        if (isShowLoading)
            view.showProgress(context.getResources().getString(R.string.common_loading_message));
        // Only the ten strings reach the model; refresh and isShowLoading stay in the presenter.
        // The paging offset, for example, travels as text.
        model.search(searchType,cityId,areaIds,metroIds,searchKey,types,categs,feature,sortType,offset);
    }

    private class Callback implements ResultCallback<List<RestaurantListEntity>> {

        @Override
        public void onSuccess(int code, List<RestaurantListEntity> result) {
            view.hideProgress();
            view.showRestaurantPage(result, refresh);
        }

        @Override
        public void onSuccessMessage(String message) {
            view.hideProgress();
            // A message-only reply is shown as a toast rather than through the view, so the page
            // list stays as it was.
            ToastUtil.show(context, message, false);
        }

        @Override
        public void onFailure(String message) {
            view.hideProgress();
            view.showFailure(message);
        }

        @Override
        public void onError(ApiError error) {
            view.hideProgress();
            view.showError(error);
        }
    }
}
