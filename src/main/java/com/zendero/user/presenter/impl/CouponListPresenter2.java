/*
 * Sends a member-list request entity to a list request and shows the coupon list it returns on the
 * view. The entity is kept in a field so the callback can read its flags later. isShowLoading
 * decides whether a progress indicator is shown and hidden, and isShowError decides whether an API
 * error goes to the view or to a toast. Only the latest entity is stored, so a second call made
 * before the first reply changes how that reply is handled.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.R;
import com.zendero.user.bean.CouponEntity;
import com.zendero.user.bean.MemberListRequestEntity;
import com.zendero.user.request.OrgMemberListRequest;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.ValueCallback2;
import com.zendero.user.view.GenericValueCallback;

import java.util.List;

public class CouponListPresenter2 implements ValueCallback2<MemberListRequestEntity> {
  private Context context;
  private GenericValueCallback view;
  private ValueCallback2 service;
  /**
   * This is the last request passed to onValue and is read by every callback method. It stays null
   * until onValue is first called.
   */
  private MemberListRequestEntity request;
  public CouponListPresenter2(Context context, GenericValueCallback view) {
    this.context = context;
    this.view = view;
    service = new OrgMemberListRequest(new CouponListCallback());
  }


  @Override public void onValue(MemberListRequestEntity value) {
    // The request is stored before it goes out, so the callback sees the same flags that decided
    // whether progress was shown.
    this.request = value;
    if (request!= null&&request.isShowLoading()){
      view.showProgress(context.getResources().getString(R.string.common_loading_message));
    }
    service.onValue(value);
  }

  private class CouponListCallback implements ResultCallback<List<CouponEntity>> {
    @Override public void onSuccess(int code, List<CouponEntity> result) {
      if (request!= null&&request.isShowLoading()) {
        view.hideProgress();
      }
      view.showValue(result);
    }

    @Override public void onSuccessMessage(String successMessage) {
      if (request!= null&&request.isShowLoading()) {
        view.hideProgress();
      }
      view.showError(successMessage);
    }

    @Override public void onFailure(String failureMessage) {
      if (request!= null&&request.isShowLoading()) {
        view.hideProgress();
      }
      view.showFailure(failureMessage);
    }

    @Override public void onError(ApiError error) {
      if (request!= null&&request.isShowLoading()) {
        view.hideProgress();
      }
      // When isShowError is false or no request is stored, the error message is shown as a toast
      // instead.
      if (request!= null&&request.isShowError()) {
        view.showApiError(error);
      }else {
        ToastUtil.show(context, error.getMessage(), false);
      }
    }
  }
}
