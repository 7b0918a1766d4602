/*
 * Loads invitation details for two strings through an InvitationDetailRequest and shows them on
 * the view. The model field is typed by the ChangePasswordCallback interface, which declares
 * loadInvitationByOrder. Loading is shown before the call. The result goes to
 * showInvitationDetail2, while success messages and failures go both to the view and to a toast.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.R;
import com.zendero.user.bean.InvitationDetailEntity;
import com.zendero.user.callback.ChangePasswordCallback;
import com.zendero.user.request.InvitationDetailRequest;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.TextPairCallbackB;
import com.zendero.user.view.InvitationDetailView;

public class InvitationDetailPresenter implements TextPairCallbackB {
  private Context context;
  private InvitationDetailView view;
  /**
   * Assigned once in the constructor. Calls go through the interface type, so only the
   * construction line names the concrete request.
   */
  private ChangePasswordCallback model;

  public InvitationDetailPresenter(Context context, InvitationDetailView view) {
    this.context = context;
    this.view = view;
    model = new InvitationDetailRequest(new InvitationDetailCallback());
  }


  @Override public void onTextPair(String value1, String value2) {
    view.showLoading(context.getResources().getString(R.string.common_loading_message));
    // Both strings are passed in the order they were received.
    model.loadInvitationByOrder(value1, value2);
  }

  private class InvitationDetailCallback implements ResultCallback<InvitationDetailEntity> {
    @Override public void onSuccess(int code, InvitationDetailEntity result) {
      view.hideLoading();
      view.showInvitationDetail2(result);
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
      // An API error goes both to the view and to a toast of its message.
      view.showApiError(error);
      ToastUtil.show(context,error.getMessage(),false);
    }
  }
}
