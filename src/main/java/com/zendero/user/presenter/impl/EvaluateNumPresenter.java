/*
 * Passes three text values to a dish evaluation request after showing a loading message, then
 * shows the EvaluateNumBean it returns on the view. Each of the inner callback's four outcomes
 * hides loading. It then routes the result, success message, failure text or API error to the
 * matching view method.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.R;
import com.zendero.user.bean.CommonRequestBean;
import com.zendero.user.bean.EvaluateNumBean;
import com.zendero.user.request.DishEvaluateRequest;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.TripleTextCallbackD;
import com.zendero.user.view.EvaluateNumView;

public class EvaluateNumPresenter implements TripleTextCallbackD {
  private CommonRequestBean request;
  private Context context;
  private EvaluateNumView view;
  /**
   * The service is typed TripleTextCallbackC while the presenter implements TripleTextCallbackD.
   * onTripleTexts forwards the same three values, in the same order, from one to the other.
   */
  private com.zendero.user.callback2.TripleTextCallbackC service;

  public EvaluateNumPresenter(Context context, EvaluateNumView view) {
    this.context = context;
    this.view = view;
    // The request keeps the inner callback, so each reply comes back to EvaluateNumCallback.
    service = new DishEvaluateRequest(new EvaluateNumCallback());
  }

  @Override public void onTripleTexts(String value1, String value2, String value3) {
    view.showLoading(context.getResources().getString(R.string.common_loading_message));
    service.onTripleTexts(value1, value2, value3);
  }

  private class EvaluateNumCallback implements ResultCallback<EvaluateNumBean> {
    @Override public void onSuccess(int code, EvaluateNumBean result) {
      view.hideLoading();
      view.showEvaluateNum(result);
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
