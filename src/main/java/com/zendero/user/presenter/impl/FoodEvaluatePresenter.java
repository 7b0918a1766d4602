package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.R;
import com.zendero.user.bean.FoodEvaluateBean;
import com.zendero.user.request.FoodEvaluatePageRequest;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.SixFieldCallback;
import com.zendero.user.view.FoodEvaluateView;

/**
 * Requests a page of food evaluations with six parameters and hands the result to the view
 * together with the boolean from the call. The presenter and its request share the
 * SixFieldCallback interface, so onSixFields is forwarded unchanged once loading is shown. The
 * inner callback hides loading in each outcome before updating the view.
 */
public class FoodEvaluatePresenter implements SixFieldCallback {
  /**
   * Holds the first argument of the latest onSixFields call and is passed to showFoodEvaluate with
   * the result. A second call made before the first reply overwrites it.
   */
  private boolean refresh;
  private Context context;
  private FoodEvaluateView view;
  private SixFieldCallback service;

  public FoodEvaluatePresenter(Context context, FoodEvaluateView view) {
    this.context = context;
    this.view = view;
    service = new FoodEvaluatePageRequest(new FoodEvaluateCallback());
  }


  @Override public void onSixFields(boolean value1, String value2, String value3, String value4,
      String value5, String value6) {
    view.showLoading(context.getResources().getString(R.string.common_loading_message));
    // Set before forwarding, so the value is in place whenever the callback runs.
    refresh = value1;
    service.onSixFields(value1, value2, value3, value4, value5, value6);
  }

  private class FoodEvaluateCallback implements ResultCallback<FoodEvaluateBean> {
    @Override public void onSuccess(int code, FoodEvaluateBean result) {
      view.hideLoading();
      view.showFoodEvaluate(result,refresh);
    }

    @Override public void onSuccessMessage(String successMessage) {
      view.hideLoading();
      view.showMessage(successMessage);
    }

    @Override public void onFailure(String failureMessage) {
      view.hideLoading();
      view.showFailure(failureMessage);
    }

    @Override public void onError(ApiError error) {
      view.hideLoading();
      view.showApiError(error);
    }
  }
}
