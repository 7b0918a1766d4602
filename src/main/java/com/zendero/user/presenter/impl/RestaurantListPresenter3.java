/*
 * Runs restaurant searches through a RestaurantSearchRequest2 and shows the results. Each
 * onRestaurantRequest call stores the request, whose isSwipeRefresh and city_id fields the
 * callbacks then read. Only swipe-refresh results are saved, on the API client's dispatcher
 * executor. When a search ends with a message, failure or error, the presenter falls back to up to
 * ten stored restaurants for the request's city. It shows them only for a swipe refresh and
 * reports the problem only when none were found.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.common.util.ListUtils;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.netstatus.NetStatusHelper;
import com.zendero.user.MyApplication;
import com.zendero.user.R;
import com.zendero.user.bean.RequestRestaurantEntity;
import com.zendero.user.bean.RestaurantListEntity;
import com.zendero.user.db.gen.RestaurantListEntityDao;
import com.zendero.user.request.RestaurantSearchRequest2;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.RestaurantRequestCallback;
import com.zendero.user.util.ApiClient;
import com.zendero.user.view.RestaurantFilterView;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class RestaurantListPresenter3 implements RestaurantRequestCallback {
    private Context context;

    private RestaurantFilterView view;
    private RestaurantRequestCallback loader;

    /**
     * Holds the latest request. Every callback reads it, so onRestaurantRequest must have run
     * before any result arrives.
     */
    RequestRestaurantEntity request;
    List<RestaurantListEntity> restaurants = null;
    /**
     * City id, after nullToEmpty, of the rows held in restaurants; a fallback for a different city
     * forces a new query.
     */
    private String restaurantsCityId = null;
    public RestaurantListPresenter3(Context context, RestaurantFilterView view) {
        this.context = context;
        this.view = view;

        loader = new RestaurantSearchRequest2(new RestaurantListCallback());
    }

    @Override
    public void onRestaurantRequest(RequestRestaurantEntity request) {
        this.request = request;
        // Without a network the user only gets a toast; the request is still passed to the loader.
        if (!NetStatusHelper.isNetworkAvailable(context)) {
            ToastUtil.show(context, context.getString(R.string.network_error), false);
        }
        loader.onRestaurantRequest(request);
    }

    private class RestaurantListCallback implements ResultCallback<List<RestaurantListEntity>> {
        @Override
        public void onSuccess(int msgID, List<RestaurantListEntity> result) {
            view.showRestaurantList(result, request.isSwipeRefresh);
            // Only refresh results are saved. Each row is tagged with the request's city so the
            // fallback query can find it.
            if (result != null && request.isSwipeRefresh) {
                ApiClient.getDefaultInstance().getDispatcher().executorService().execute(new Runnable() {
                    @Override
                    public void run() {
                        for (RestaurantListEntity restaurant : result) {
                            restaurant.setCity_id(request.city_id);
                            MyApplication.initDataBase().insertOrReplace(RestaurantListEntity.class, restaurant);
                        }
                    }
                });
            }
        }

        @Override
        public void onSuccessMessage(String msg) {
            if (loadCachedRestaurants()) {
                view.showMessage(msg);
            }
        }

        @Override
        public void onFailure(String suggestion) {
            if (loadCachedRestaurants()) {
                view.showFailure(suggestion);
            }
        }

        @Override
        public void onError(ApiError error) {
            if (loadCachedRestaurants()) {
                view.showApiError(error);
            }
        }
    }

    private boolean loadCachedRestaurants() {
        // Queries again when nothing is held or the held rows belong to another city. For example,
        // rows cached for city A are dropped when a request for city B falls back.
        if (ListUtils.isEmpty(restaurants)
                || !StringUtils.nullToEmpty(request.city_id).equals(restaurantsCityId)) {
            // Cleared first so a failing query leaves no rows from the previous city behind.
            restaurants = null;
            ArrayList<Property> params = new ArrayList<Property>();
            params.add(RestaurantListEntityDao.Properties.City_id);
            ArrayList<Object> vals = new ArrayList<Object>();
            vals.add(StringUtils.nullToEmpty(request.city_id));
            try {
                QueryBuilder<RestaurantListEntity> builder = MyApplication.initDataBase().getReadDao(RestaurantListEntity.class).queryBuilder();
                for (int i = 0; i < params.size(); i++) {
                    builder.where(params.get(i).eq(vals.get(i)));
                }

                builder.limit(10);
                Query<RestaurantListEntity> query = builder.build();

                restaurants = query.list();
                // Recorded only after the query succeeds, so a failed query is retried on the next
                // fallback.
                restaurantsCityId = StringUtils.nullToEmpty(request.city_id);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Rows are displayed only for a swipe refresh, but the return value depends on the list
        // alone. So when rows exist for a non-refresh request, the callers also skip the message.
        if (ListUtils.isNotEmpty(restaurants) && request.isSwipeRefresh) {
            view.showRestaurantList(restaurants, request.isSwipeRefresh);
        }
        return ListUtils.isEmpty(restaurants);
    }
}
