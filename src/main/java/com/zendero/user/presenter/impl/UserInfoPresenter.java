/*
 * Handles SMS login, an admin mobile lookup, and loading and signing the privacy policy through
 * one request object that takes four callbacks. Each caller method forwards its strings to one
 * request method. All of them except onAlternateWithExtra show a loading message first. Replies
 * come back on whichever callback the request uses for that operation: a UserEntity, a
 * NewUserEntity, or a string on one of two string callbacks. Every callback outcome hides loading
 * and then shows the data, a message, a failure message or the API error on the view.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.R;
import com.zendero.user.db.entity.NewUserEntity;
import com.zendero.user.db.entity.UserEntity;
import com.zendero.user.callback.AddressCallback;
import com.zendero.user.request.MobileAuthRequest;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.TextActionCallback;
import com.zendero.user.view.UserInfoView;

/**
 * 功能：用户信息
 */
public class UserInfoPresenter implements TextActionCallback {
  private Context context;
  private UserInfoView view;
  /**
   * Typed by AddressCallback, which declares the login, admin mobile and privacy policy methods;
   * the instance is a MobileAuthRequest.
   */
  private AddressCallback model;

  public UserInfoPresenter(Context context, UserInfoView view) {
    this.context = context;
    this.view = view;
    // The callbacks are passed in a fixed order: user, new user, string, type select. The
    // request's constructor decides which reply goes where. Swapping the two
    // ResultCallback<String> arguments would still compile but would send replies to the wrong
    // handler.
    model = new MobileAuthRequest(new UserEntityCallback(), new NewUserCallback(),
        new StringCallback(), new TypeSelectCallback());
  }

  @Override public void onActionWithExtra(String value, String additional) {
    view.showLoading(context.getResources().getString(R.string.common_loading_message));
    model.loginBySms(value, additional);
  }

  @Override public void onAlternateWithExtra(String value, String additional) {
    // No loading is shown here, yet whichever callback gets this reply still calls hideLoading.
    model.loadAdminMobile(value, additional);
  }

  @Override public void onAction(String value) {
    view.showLoading(context.getResources().getString(R.string.common_loading_message));
    model.loadPrivacyPolicy(value);
  }

  @Override public void onAlternate(String value) {
    view.showLoading(context.getResources().getString(R.string.common_loading_message));
    model.signPrivacyPolicy(value);
  }

  private class StringCallback implements ResultCallback<String> {
    @Override public void onSuccess(int code, String result) {
      view.hideLoading();
      view.showError(result);
    }

    @Override public void onSuccessMessage(String successMessage) {
      view.hideLoading();
      view.showMessage(successMessage);
    }

    @Override public void onFailure(String failureMessage) {
      view.hideLoading();
      view.showFailureMessage(failureMessage);
    }

    @Override public void onError(ApiError error) {
      view.hideLoading();
      view.showApiError(error);
    }
  }

  private class NewUserCallback implements ResultCallback<NewUserEntity> {
    @Override public void onSuccess(int code, NewUserEntity result) {
      view.hideLoading();
      view.showNewUser(result);
    }

    @Override public void onSuccessMessage(String successMessage) {
      view.hideLoading();
      view.showMessage(successMessage);
    }

    @Override public void onFailure(String failureMessage) {
      view.hideLoading();
      view.showFailureMessage(failureMessage);
    }

    @Override public void onError(ApiError error) {
      view.hideLoading();
      view.showApiError(error);
    }
  }

  private class UserEntityCallback implements ResultCallback<UserEntity> {
    @Override public void onSuccess(int code, UserEntity result) {
      view.hideLoading();
      view.showUser(result);
    }

    @Override public void onSuccessMessage(String successMessage) {
      view.hideLoading();
      view.showMessage(successMessage);
    }

    @Override public void onFailure(String failureMessage) {
      view.hideLoading();
      view.showFailureMessage(failureMessage);
    }

    @Override public void onError(ApiError error) {
      view.hideLoading();
      view.showApiError(error);
    }
  }

  private class TypeSelectCallback implements ResultCallback<String> {
    @Override public void onSuccess(int code, String result) {
      view.hideLoading();
      // Code 0 calls showNotice and code 1 calls showFailure, both with the result text. Any other
      // code only hides loading.
      if (code == 0) {
        view.showNotice(result);
      } else if (code == 1) {
        view.showFailure(result);
      }
    }

    @Override public void onSuccessMessage(String successMessage) {
      view.hideLoading();
      view.showMessage(successMessage);
    }

    @Override public void onFailure(String failureMessage) {
      view.hideLoading();
      view.showFailureMessage(failureMessage);
    }

    @Override public void onError(ApiError error) {
      view.hideLoading();
      view.showApiError(error);
    }
  }
}
