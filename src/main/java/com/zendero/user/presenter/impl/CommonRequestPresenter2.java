/*
 * Forwards a CommonRequestBean to a request object after showing a loading message. The reply
 * comes back through CommonRequestCallback, which hides loading first. Only a successful string
 * result reaches the view as data, through showItem. Success messages, failures and API errors are
 * shown as toasts through the stored context.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.R;
import com.zendero.user.bean.CommonRequestBean;
import com.zendero.user.request.VerifyKeyRequest;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.ListCallback;
import com.zendero.user.view.GenericItemCallback;

/**
 * 功能：通用的请求网络，输处理结果为字符串换为对应的字符串即可
 */
public class CommonRequestPresenter2 implements ListCallback<CommonRequestBean> {
  private Context context;
  private GenericItemCallback view;
  private ListCallback service;

  public CommonRequestPresenter2(Context context, GenericItemCallback  view) {
    this.context = context;
    this.view = view;
    // The request holds the inner callback, so its replies return to CommonRequestCallback rather
    // than to the presenter itself.
    service = new VerifyKeyRequest(new CommonRequestCallback());
  }


  @Override public void onList(CommonRequestBean bean) {
    view.showLoading(context.getString(R.string.common_loading_message));
    service.onList(bean);
  }

  class CommonRequestCallback implements ResultCallback<String> {

    @Override public void onSuccess(int code, String result) {
      view.hideLoading();
      view.showItem(result);
    }

    @Override public void onSuccessMessage(String successMessage) {
      view.hideLoading();
      ToastUtil.show(context,successMessage,false);
    }

    @Override public void onFailure(String failureMessage) {
      view.hideLoading();
      ToastUtil.show(context,failureMessage,false);
    }

    @Override public void onError(ApiError error) {
      view.hideLoading();
      // The API error is reduced to its message text for the toast.
      ToastUtil.show(context,error.getMessage(),false);
    }
  }
}
