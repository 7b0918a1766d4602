/*
 * Drives the home screen by turning each RestaurantCallback event into one load call on a
 * HomeDataRequest. Results come back through one inner callback per data set. Several entry points
 * show a loading message first when their flag asks for it, and only the two restaurant list
 * callbacks hide it again. The swipeRefresh field carries the refresh flag from the request
 * methods to the list callback, so the view can tell a refresh from a further page.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.user.R;
import com.zendero.user.bean.BannerEntity;
import com.zendero.user.bean.CityInfoEntity;
import com.zendero.user.bean.FirstClassAreaBean;
import com.zendero.user.bean.OrderUnfinishedEntity;
import com.zendero.user.bean.RecommandEntity;
import com.zendero.user.bean.RepastListEntity;
import com.zendero.user.bean.RequestRestaurantEntity;
import com.zendero.user.bean.RestaurantListEntity;
import com.zendero.user.callback.CouponCallback;
import com.zendero.user.request.HomeDataRequest;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.RestaurantCallback;
import com.zendero.user.view.HomeView;

import java.util.List;

public class HomePresenter implements RestaurantCallback {
    private Context context;

    private HomeView view;
    private CouponCallback loader;

    /**
     * Set by onRestaurantFlags and onRestaurantRequest and read when a restaurant list arrives. If
     * requests overlap, the list is shown with the flag of the latest call.
     */
    private boolean swipeRefresh;

    public HomePresenter(Context context, HomeView view) {
        this.context = context;
        this.view = view;

        // The eight callbacks are passed by position, so their order must match the
        // HomeDataRequest constructor's parameters: city info, banners, repasts, refresh, list,
        // unfinished order, areas, recommend.
        loader = new HomeDataRequest(new CityInfoCallback(), new BannerCallback(), new RepastListCallback(), new RestaurantRefreshCallback(), new RestaurantListCallback(), new OrderUnfinishedCallback(), new FirstAreaCallback(), new RecommendCallback());
    }

    @Override
    public void onRestaurantText(String text) {
        loader.loadCityByName(text);
    }

    /**
     * isNet only decides whether the loading message appears; the three filter values go to
     * loadBanners unchanged.
     */
    @Override
    public void onRestaurantFlag(String amount, String categoryId, String areaIdFirst, boolean isNet) {
        if(isNet){
            view.showLoading(context.getResources().getString(R.string.common_loading_message));
        }
        loader.loadBanners(amount, categoryId, areaIdFirst);
    }

    /**
     * Follows the same pattern as onRestaurantFlag, adding sort and sortProperty for
     * loadBrowsedRestaurants.
     */
    @Override
    public void onRestaurantDetails(String amount, String categoryId, String areaIdFirst, String sort, String sortProperty, boolean isNet) {
        if(isNet){
            view.showLoading(context.getResources().getString(R.string.common_loading_message));
        }
        loader.loadBrowsedRestaurants(amount, categoryId, areaIdFirst, sort, sortProperty);
    }

    @Override
    public void onRestaurantFlags(String keyWord, String page, String couponCode, String count, boolean isSwipeRefresh, boolean isNet) {
        // The refresh flag is stored before the load starts, so it is already in place when a
        // restaurant list result reads it.
        this.swipeRefresh = isSwipeRefresh;

        if(isNet){
            view.showLoading(context.getResources().getString(R.string.common_loading_message));
        }
        loader.loadNearbyRestaurants(keyWord, page, couponCode, count);
    }

    @Override
    public void onRestaurantRequest(RequestRestaurantEntity request) {
        // Here the loading message depends on request.isEmpty rather than an isNet flag. request
        // must be non-null because its fields are read directly.
        this.swipeRefresh = request.isSwipeRefresh;
        if(request.isEmpty){
            view.showLoading(context.getResources().getString(R.string.common_loading_message));
        }
        loader.loadRestaurant(request);
    }


    @Override
    public void onRestaurantToggle(String code, boolean isNet) {
        if(isNet){
            view.showLoading(context.getResources().getString(R.string.common_loading_message));
        }
        loader.loadDishStyles(code);
    }

    @Override
    public void onRestaurantState(boolean isNet) {
        if(isNet){
            view.showLoading(context.getResources().getString(R.string.common_loading_message));
        }
        loader.loadRepastList();
    }

    /**
     * The next three entry points show no loading message and pass code unchanged to their own
     * load method.
     */
    @Override
    public void onRestaurantNameChanged(String code) {
        loader.loadUnfinishedOrder(code);
    }

    @Override
    public void onRestaurantAddressChanged(String code) {
        loader.loadBusinessAreas(code);
    }

    @Override
    public void onRestaurantPhoneChanged(String code) {
        loader.loadRecommendedRestaurants(code);
    }

    /**
     * City info and banner results update the view only on success or an API error; success
     * messages and failures are dropped.
     */
    private class CityInfoCallback implements ResultCallback<CityInfoEntity>{
        @Override
        public void onSuccess(int msgID, CityInfoEntity result) {
            view.showCityInfo(result);
        }

        @Override
        public void onSuccessMessage(String msg) {
        }

        @Override
        public void onFailure(String suggestion) {

        }

        @Override
        public void onError(ApiError error) {
            view.showApiError(error);
        }
    }

    private class BannerCallback implements ResultCallback<List<BannerEntity>>{
        @Override
        public void onSuccess(int msgID, List<BannerEntity> result) {
            view.showBanners(result);
        }

        @Override
        public void onSuccessMessage(String msg) {

        }

        @Override
        public void onFailure(String suggestion) {

        }

        @Override
        public void onError(ApiError error) {
            view.showApiError(error);
        }
    }

    private class RepastListCallback implements ResultCallback<List<RepastListEntity>>{
        @Override
        public void onSuccess(int msgID, List<RepastListEntity> result) {
            // msgID picks the view method: 0 replaces the shown repasts through showRepasts, and
            // any other id adds them through showMoreRepasts.
            if(msgID==0){
                view.showRepasts(result);
            }else{
                view.showMoreRepasts(result);
            }
        }

        @Override
        public void onSuccessMessage(String msg) {

        }

        @Override
        public void onFailure(String suggestion) {

        }

        @Override
        public void onError(ApiError error) {
            view.showApiError(error);
        }
    }

    /**
     * Every outcome hides both the loading message and the refresh indicator, so neither stays on
     * screen after a refresh. A success message is shown through showFailure.
     */
    private class RestaurantRefreshCallback implements ResultCallback<List<RestaurantListEntity>> {
        @Override
        public void onSuccess(int msgID, List<RestaurantListEntity> result) {
            view.hideLoading();
            view.hideRefreshing();
            view.showRestaurants(result);
        }

        @Override
        public void onSuccessMessage(String msg) {
            view.hideLoading();
            view.hideRefreshing();
            view.showFailure(msg);
        }

        @Override
        public void onFailure(String suggestion) {
            view.hideLoading();
            view.hideRefreshing();
            view.showFailure(suggestion);
        }

        @Override
        public void onError(ApiError error) {
            view.hideLoading();
            view.hideRefreshing();
            view.showApiError(error);
        }
    }

    /**
     * Hides the loading message on every outcome but leaves the refresh indicator alone. The list
     * is shown with the swipeRefresh value stored by the last request method, and success messages
     * become a toast.
     */
    private class RestaurantListCallback implements ResultCallback<List<RestaurantListEntity>> {
        @Override
        public void onSuccess(int msgID, List<RestaurantListEntity> result) {
            view.hideLoading();
            view.showRestaurantList(result, swipeRefresh);
        }

        @Override
        public void onSuccessMessage(String msg) {
            view.hideLoading();
            ToastUtil.show(context, msg, false);
        }

        @Override
        public void onFailure(String suggestion) {
            view.hideLoading();
            view.showFailure(suggestion);
        }

        @Override
        public void onError(ApiError error) {
            view.hideLoading();
            view.showApiError(error);
        }
    }

    /**
     * The remaining three callbacks show their result and toast success messages. They pass
     * failures and API errors to the view without touching the loading state.
     */
    private class OrderUnfinishedCallback implements ResultCallback<OrderUnfinishedEntity>{
        @Override
        public void onSuccess(int msgID, OrderUnfinishedEntity result) {
            view.showUnfinishedOrder(result);
        }

        @Override
        public void onSuccessMessage(String msg) {
            ToastUtil.show(context, msg, false);
        }

        @Override
        public void onFailure(String suggestion) {
            view.showFailure(suggestion);
        }

        @Override
        public void onError(ApiError error) {
            view.showApiError(error);
        }
    }

    private class FirstAreaCallback implements ResultCallback<List<FirstClassAreaBean>> {
        @Override
        public void onSuccess(int msgID, List<FirstClassAreaBean> result) {
            view.showFirstClassAreas(result);
        }

        @Override
        public void onSuccessMessage(String msg) {
            ToastUtil.show(context, msg, false);
        }

        @Override
        public void onFailure(String suggestion) {
            view.showFailure(suggestion);
        }

        @Override
        public void onError(ApiError error) {
            view.showApiError(error);
        }
    }

    private class RecommendCallback implements ResultCallback<RecommandEntity>{
        @Override
        public void onSuccess(int msgID, RecommandEntity result) {
            view.showRecommend(result);
        }

        @Override
        public void onSuccessMessage(String msg) {
            ToastUtil.show(context, msg, false);
        }

        @Override
        public void onFailure(String suggestion) {
            view.showFailure(suggestion);
        }

        @Override
        public void onError(ApiError error) {
            view.showApiError(error);
        }
    }
}
