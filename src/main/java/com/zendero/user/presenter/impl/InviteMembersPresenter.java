package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.R;
import com.zendero.user.bean.InviteMembersEntity;
import com.zendero.user.callback.DeleteItemCallback;
import com.zendero.user.request.InviteMembersRequest;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.TextFlagCallbackB;
import com.zendero.user.view.InviteMembersView;

/**
 * Loads an invite code for the given text and shows the InviteMembersEntity that comes back on the
 * view. The boolean from the caller only controls whether a loading indicator appears. Each
 * callback outcome calls hideLoading regardless, then shows the result, a toast, a failure or an
 * API error.
 */
public class InviteMembersPresenter implements TextFlagCallbackB {
  private Context context;
  private InviteMembersView view;
  private DeleteItemCallback model;

  public InviteMembersPresenter(Context context, InviteMembersView view) {
    this.context = context;
    this.view = view;
    model = new InviteMembersRequest(new InviteMembersCallback());
  }


  @Override public void onTextFlag(String value1, boolean value2) {
    // With value2 false no indicator is shown, but the callbacks still call hideLoading. The
    // view's hideLoading therefore has to cope with nothing being visible.
    if (value2) view.showLoading(context.getResources().getString(R.string.common_loading_message));
    // Only value1 reaches the request; the flag stays in the presenter.
    model.loadInviteCode(value1);
  }

  private class InviteMembersCallback implements ResultCallback<InviteMembersEntity> {
    @Override public void onSuccess(int code, InviteMembersEntity result) {
      view.hideLoading();
      view.showInviteMembers(result);
    }

    @Override public void onSuccessMessage(String successMessage) {
      view.hideLoading();
      ToastUtil.show(context,successMessage,false);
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
