/*
 * Turns an AccountFlowReqEntity into GET query parameters for the meal allowance balance endpoint
 * and sends each callback outcome to its own view method. No loading indicator is shown or hidden
 * here.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.bean.AccountFlowReqEntity;
import com.zendero.user.bean.WalletInfoEntity;
import com.zendero.user.constant.ApiUrls;
import com.zendero.user.presenter.AccountFlowPresenter;
import com.zendero.user.util.ApiClient;
import com.zendero.user.util.ResultCallback;
import com.zendero.user.view.AccountFlowView;

import java.util.HashMap;

/**
 * Loads one page of the meal allowance balance and flow; the result is a WalletInfoEntity.
 */
public class AccountFlowPresenterImpl implements AccountFlowPresenter {
    private AccountFlowView view;

    public AccountFlowPresenterImpl(Context context, AccountFlowView view) {
        this.view = view;
    }

    @Override
    public void query(AccountFlowReqEntity request) {
        // Each field goes through toSafeString before it is put; the page number is sent as
        // "current" and the page size as "size", so the server names differ from the bean's.
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", StringUtils.toSafeString(request.userId));
        params.put("current", StringUtils.toSafeString(request.page_num));
        params.put("size", StringUtils.toSafeString(request.page_size));
        params.put("token", StringUtils.toSafeString(request.token));
        // A success hands the WalletInfoEntity to onSuccess, a failure message goes to
        // onWalletLoadFailed rather than a generic failure display, and an ApiError goes to
        // onError.
        ApiClient.getDefaultInstance().get(ApiUrls.mealAllowanceBalanceApi, params, new ResultCallback<WalletInfoEntity>() {
            @Override
            public void onSuccess(WalletInfoEntity walletInfo) {
                view.onSuccess(walletInfo);
            }

            @Override
            public void onFailure(String message) {
                view.onWalletLoadFailed(message);
            }

            @Override
            public void onError(ApiError error) {
                view.onError(error);
            }
        });
    }
}
