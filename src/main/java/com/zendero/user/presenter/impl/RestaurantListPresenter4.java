/*
 * Requests shops for a map query and shows the restaurant list that comes back. Instead of a view
 * loading indicator, a toast with the loading text appears when the request starts. The callback
 * passes a successful list to showRestaurants and puts messages, failures and non-null API errors
 * in toasts.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.R;
import com.zendero.user.bean.MapShopReqEntity;
import com.zendero.user.bean.RestaurantListEntity;
import com.zendero.user.request.MapShopRequest;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.ValueCallback2;
import com.zendero.user.view.RestaurantsCallback;

import java.util.List;

public class RestaurantListPresenter4 implements ValueCallback2<MapShopReqEntity> {
  private Context context;
  private RestaurantsCallback  view;
  /**
   * Typed with MapShopReqEntity, so onValue forwards the entity without a cast.
   */
  private ValueCallback2<MapShopReqEntity>  service;

  public RestaurantListPresenter4(Context context, RestaurantsCallback  view) {
    this.context = context;
    this.view = view;
    service = new MapShopRequest( new RestaurantListCallback());
  }


  @Override public void onValue(MapShopReqEntity value) {
    // A toast stands in for a loading view, so nothing has to be hidden when the reply arrives.
    ToastUtil.show(context,context.getString(R.string.network_loading), false);
    service.onValue(value);
  }

  class RestaurantListCallback implements ResultCallback<List<RestaurantListEntity>> {

    @Override public void onSuccess(int code, List<RestaurantListEntity> result) {
      view.showRestaurants(result);
    }

    @Override public void onSuccessMessage(String successMessage) {
      ToastUtil.show(context,successMessage,false);

    }

    @Override public void onFailure(String failureMessage) {
      ToastUtil.show(context,failureMessage,false);
    }

    @Override public void onError(ApiError error) {
      // A null error produces no toast at all.
      if (error!=null){
        ToastUtil.show(context,error.getMessage(),false);
      }
    }
  }
}
