/*
 * Takes a recharge entity from the caller, shows a loading message and hands the entity to a
 * request object built in the constructor. The request reports back through the inner callback.
 * That callback hides the loading message and then sends each of its four outcomes (result,
 * success message, failure, API error) to its own view method.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.R;
import com.zendero.user.bean.AliRechargeEntity;
import com.zendero.user.request.AliRechargeRequest;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.ValueCallback2;
import com.zendero.user.view.GenericValueCallback;

/**
 * 功能：充值提交presenter
 */
public class AliRechargePresenter implements ValueCallback2<AliRechargeEntity> {
  private Context context;
  private GenericValueCallback  view;
  private ValueCallback2  service;

  public AliRechargePresenter(Context context, GenericValueCallback  view) {
    this.context = context;
    this.view = view;
    // The request is given the inner callback, so its replies for this presenter land in
    // AliRechargeCallback.
    service = new AliRechargeRequest(new AliRechargeCallback());
  }


  @Override public void onValue(AliRechargeEntity value) {
    // Loading is shown before the request starts, and each callback method hides it again.
    view.showLoading(context.getString(R.string.network_loading));
    service.onValue(value);
  }

  private class AliRechargeCallback implements ResultCallback<String> {
    @Override public void onSuccess(int code, String result) {
      view.hideLoading();
      view.showValue(result);
    }

    @Override public void onSuccessMessage(String successMessage) {
      view.hideLoading();
      view.showError(successMessage);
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
