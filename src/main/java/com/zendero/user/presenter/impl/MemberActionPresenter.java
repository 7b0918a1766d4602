package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.R;
import com.zendero.user.callback.BindAccountCallback;
import com.zendero.user.request.PhoneCodeLoginRequest;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.TextPairCallbackC;
import com.zendero.user.view.TipView;

/**
 * Sends two strings to a request that creates a company employee and shows the returned string as
 * a tip. Loading is shown before the call and hidden in each callback outcome. Success messages
 * and failures go both to the view and to a toast, while an API error goes only to the view.
 */
public class MemberActionPresenter implements TextPairCallbackC {
  private Context context;
  private TipView view;
  /**
   * Typed by BindAccountCallback, which declares createCompanyEmployee; the instance is a
   * PhoneCodeLoginRequest.
   */
  private BindAccountCallback model;

  public MemberActionPresenter(Context context, TipView view) {
    this.context = context;
    this.view = view;
    model = new PhoneCodeLoginRequest(new MemberActionCallback());
  }


  @Override public void onTextPair(String value1, String value2) {
    view.showLoading(context.getResources().getString(R.string.common_loading_message));
    model.createCompanyEmployee(value1, value2);
  }

  private class MemberActionCallback implements ResultCallback<String> {
    @Override public void onSuccess(int code, String result) {
      view.hideLoading();
      // The string result is passed to showTip unchanged.
      view.showTip(result);
    }

    @Override public void onSuccessMessage(String successMessage) {
      view.hideLoading();
      view.showMessage(successMessage);
      ToastUtil.show(context,successMessage,false);
    }

    @Override public void onFailure(String failureMessage) {
      view.hideLoading();
      view.showFailure(failureMessage);
      ToastUtil.show(context,failureMessage,false);
    }

    @Override public void onError(ApiError error) {
      view.hideLoading();
      view.showApiError(error);
    }
  }
}
