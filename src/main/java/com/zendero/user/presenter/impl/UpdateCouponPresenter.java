package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.R;
import com.zendero.user.bean.UpdateCouponEntity;
import com.zendero.user.callback.AddCardCallback;
import com.zendero.user.request.UpdateCouponRequest;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.TripleTextCallbackI;

/**
 * Forwards three strings to a coupon update request after showing a loading message. The request
 * is built with both this presenter and an inner callback of type
 * ResultCallback<UpdateCouponEntity>.
 */
public class UpdateCouponPresenter implements TripleTextCallbackI {
  private Context context;
  /**
   * Fully qualified because the inner class is also named UpdateCouponCallback.
   */
  private com.zendero.user.view.UpdateCouponCallback view;
  private AddCardCallback model;

  public UpdateCouponPresenter(Context context, com.zendero.user.view.UpdateCouponCallback view) {
    this.context = context;
    this.view = view;
    // The presenter passes itself to the request as well as the callback.
    model = new UpdateCouponRequest(this,new UpdateCouponCallback());
  }


  @Override public void onTripleTexts(String value1, String value2, String value3) {
    view.showLoading(context.getString(R.string.network_loading));
    // The three strings reach updateCoupon in the order they were received.
    model.updateCoupon(value1, value2, value3);
  }

  class UpdateCouponCallback implements ResultCallback<UpdateCouponEntity> {

    @Override public void onSuccess(int code, UpdateCouponEntity result) {

    }

    @Override public void onSuccessMessage(String successMessage) {

    }

    @Override public void onFailure(String failureMessage) {

    }

    @Override public void onError(ApiError error) {

    }
  }
}
