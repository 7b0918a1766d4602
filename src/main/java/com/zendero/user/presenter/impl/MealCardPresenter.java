/*
 * Loads meal cards. onClick shows a loading message and triggers the request, which also exposes
 * onClick. The callback hides loading, then either shows the card list on the view or shows a
 * message as a toast.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.R;
import com.zendero.user.bean.MealCard;
import com.zendero.user.request.MealCardRequest;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.VoidCallbackH;
import com.zendero.user.view.MealCardView;
import com.zendero.framework.library.common.ToastUtil;

import java.util.List;

/**
 * 功能：就餐卡
 */
public class MealCardPresenter implements VoidCallbackH {

  private Context context;
  private MealCardView view;
  /**
   * Typed as the concrete MealCardRequest, so onClick is called on that class directly rather than
   * through an interface.
   */
  private MealCardRequest model;

  public MealCardPresenter(Context context, MealCardView view) {
    this.context = context;
    this.view = view;
    // The request holds the inner callback that turns its replies into view updates.
    model = new MealCardRequest(new MealCardCallback());
  }


  @Override public void onClick() {
    view.showLoading(context.getString(R.string.network_loading));
    model.onClick();
  }

  private class MealCardCallback implements ResultCallback<List<MealCard>> {
    @Override public void onSuccess(int code, List<MealCard> result) {
      view.hideLoading();
      view.showMealCards(result);
    }

    @Override public void onSuccessMessage(String successMessage) {
      view.hideLoading();
      ToastUtil.show(context,successMessage);
    }

    @Override public void onFailure(String failureMessage) {
      view.hideLoading();
      ToastUtil.show(context,failureMessage);
    }

    @Override public void onError(ApiError error) {
      view.hideLoading();
      // A null error is caught here, so getMessage is never called on null.
      ToastUtil.show(context, error == null ? "" : error.getMessage());
    }
  }
}
