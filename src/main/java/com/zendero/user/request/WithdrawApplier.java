/*
 * Submits a withdrawal as a form POST to ApiUrls.createUserWithdrawApi and reports the String
 * reply to a callback3 ResultCallback. onList copies the user id, amount and the account fields of
 * the bean's WithdrawSettingsEntity into the map, adds the access token, and sends it through
 * ApiClient's default instance; the inner util.ResultCallback relays each outcome unchanged.
 */
package com.zendero.user.request;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.user.bean.CommonRequestBean;
import com.zendero.user.callback2.ListCallback;
import com.zendero.user.constant.ApiUrls;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.util.ApiClient;
import com.zendero.user.util.AppConstants;

import java.util.HashMap;

/**
 * 提现申请
 */
public class WithdrawApplier implements ListCallback<CommonRequestBean> {

    private ResultCallback<String> callback;

    public WithdrawApplier(ResultCallback<String> callback) {
        this.callback = callback;
    }

    @Override
    public void onList(CommonRequestBean list) {
        HashMap<String, String> params = new HashMap<String, String>();
        // A null bean sends only the token, but a non-null bean must also carry a non-null
        // WithdrawSettingsEntity, since that getter's result is dereferenced four times without a
        // check and would throw NullPointerException.
        if (list != null) {
            params.put("user_id", StringUtils.valueOf(list.getId()));
            // The amount is taken from the bean's data field.
            params.put("amount", StringUtils.valueOf(list.getData()));
            params.put("account_bank", StringUtils.valueOf(list.getWithdrawSettingsEntity().getAccount_bank()));
            params.put("account_name", StringUtils.valueOf(list.getWithdrawSettingsEntity().getAccount_name()));
            params.put("account_on", StringUtils.valueOf(list.getWithdrawSettingsEntity().getAccount_on()));
            params.put("conf_type", StringUtils.valueOf(list.getWithdrawSettingsEntity().getConf_type()));
        }
        params.put("token", AppConstants.ACCESS_TOKEN);
        ApiClient.getDefaultInstance().postForm(ApiUrls.createUserWithdrawApi, params, new com.zendero.user.util.ResultCallback<String>() {
            @Override
            public void onSuccess(String user) {
                callback.onSuccess(1, user);
            }

            @Override
            public void onFailure(String stateCode) {
                callback.onFailure(stateCode);
            }

            @Override
            public void onError(ApiError error) {
                callback.onError(error);
            }
        });
    }
}
