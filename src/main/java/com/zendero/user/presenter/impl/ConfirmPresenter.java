/*
 * Starts a logout request when onDismiss is called and reacts to its Boolean reply. A null or true
 * result tells the view the user is logged out, and messages, failures and API errors are shown as
 * toasts. No loading indicator is shown or hidden here.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.request.LogoutRequest;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.VoidCallbackG;
import com.zendero.user.view.LoadCompleteView;

public class ConfirmPresenter implements VoidCallbackG {
  private Context context;
  private LoadCompleteView view;
  private VoidCallbackG service;

  public ConfirmPresenter(Context context, LoadCompleteView view) {
    this.context = context;
    this.view = view;
    service = new LogoutRequest(new ConfirmCallback());
  }


  @Override public void onDismiss() {
    service.onDismiss();
  }

  private class ConfirmCallback implements ResultCallback<Boolean> {
    @Override public void onSuccess(int code, Boolean result) {
      // The null check comes first so that a null Boolean is never unboxed. Example: null or
      // Boolean.TRUE leads to onLoggedOut, and Boolean.FALSE takes the else branch.
      if (result == null || result) {
        view.onLoggedOut();
      } else {
        ToastUtil.show(context,"", false);
      }
    }

    @Override public void onSuccessMessage(String successMessage) {
      ToastUtil.show(context,successMessage, false);
    }

    @Override public void onFailure(String failureMessage) {
      ToastUtil.show(context,failureMessage, false);
    }

    @Override public void onError(ApiError error) {
      ToastUtil.show(context,error.getMessage(), false);
    }
  }
}
