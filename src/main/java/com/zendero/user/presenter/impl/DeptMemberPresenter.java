/*
 * Routes department member operations from the caller to a DeptMemberRequest and returns the
 * outcomes to a DeptMemberView. The two page loads go through without a loading indicator. Saving
 * members, adding card users, setting the default admin and deleting a member all show one first.
 * Replies arrive on two inner callbacks: one carries a DeptMemberEntity, the other a string. Each
 * callback uses the int code to pick which view method to call.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.R;
import com.zendero.user.bean.DeptMemberEntity;
import com.zendero.user.request.DeptMemberRequest;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.view.DeptMemberView;

import java.util.List;

public class DeptMemberPresenter implements com.zendero.user.callback2.DeptMemberCallback {
  private Context context;
  private DeptMemberView view;
  /**
   * Three types share the simple name DeptMemberCallback: the interface in the callback package,
   * the one in callback2 that the presenter implements, and the private inner class. Fully
   * qualified names are what keep them apart.
   */
  private com.zendero.user.callback.DeptMemberCallback model;

  public DeptMemberPresenter(Context context, DeptMemberView view) {
    this.context = context;
    this.view = view;
    // The first argument receives entity replies and the second receives string replies.
    model = new DeptMemberRequest(new DeptMemberCallback(),new DeptMemberStringCallback());
  }

  @Override public void onDeptPage(String value1, int value2, int value3) {
    model.loadDeptMemberPage(value1, value2, value3);
  }

  @Override public void onDeptPageAlt(String value1, int value2, int value3) {
    model.loadNonMemberPage(value1, value2, value3);
  }

  @Override public void onDeptMembers(String value1, List<DeptMemberEntity.RecordsBean> value2) {
    view.showLoading(context.getResources().getString(R.string.common_loading_message));
    model.saveDeptMembers(value1, value2);
  }

  @Override public void onDeptPair(String value1, String value2) {
    view.showLoading(context.getResources().getString(R.string.common_loading_message));
    model.addCardUsers(value1, value2);
  }

  @Override public void onDeptPairAlt(String value1, String value2) {
    view.showLoading(context.getResources().getString(R.string.common_loading_message));
    model.setDefaultAdmin(value1, value2);
  }

  @Override public void onDeptText(String value) {
    view.showLoading(context.getResources().getString(R.string.common_loading_message));
    model.deleteDeptMember(value);
  }

  private class DeptMemberCallback implements ResultCallback<DeptMemberEntity> {
    @Override public void onSuccess(int code, DeptMemberEntity result) {
      // Code 0 shows the entity as department members and code 1 shows it as non-members. Any
      // other code is ignored.
      if (code == 0) {
        view.showDeptMember(result);
      } else if (code == 1) {
        view.showNonMembers(result);
      }
    }

    @Override public void onSuccessMessage(String successMessage) {
      view.showMessage(successMessage);
      ToastUtil.show(context,successMessage,false);
    }

    @Override public void onFailure(String failureMessage) {
      view.dismissLoading();
      view.showFailure(failureMessage);
      ToastUtil.show(context,failureMessage,false);
    }

    @Override public void onError(ApiError error) {
      view.showApiError(error);
      ToastUtil.show(context,error.getMessage(),false);
    }
  }

  private class DeptMemberStringCallback implements ResultCallback<String> {

    @Override public void onSuccess(int code, String result) {
      view.dismissLoading();
      // Code 0 calls onMembersAdded and code 1 calls hideLoading. Any other code, for example 2,
      // calls onAdminTransferred. In every case dismissLoading has already run.
      if (code == 0){
        view.onMembersAdded();
      }else if (code == 1){
        view.hideLoading();
      }else {
        view.onAdminTransferred();
      }
    }

    @Override public void onSuccessMessage(String successMessage) {
      view.dismissLoading();
      view.showMessage(successMessage);
      ToastUtil.show(context,successMessage,false);
    }

    @Override public void onFailure(String failureMessage) {
      view.dismissLoading();
      view.showFailure(failureMessage);
      ToastUtil.show(context,failureMessage,false);
    }

    @Override public void onError(ApiError error) {
      view.dismissLoading();
      view.showApiError(error);
      ToastUtil.show(context,error.getMessage(),false);
    }
  }
}
