/*
 * Loads, creates and updates a user's withdrawal settings, each reporting to its own callback3
 * listener given to the constructor. loadSettings GETs a WithdrawSettingsEntity from
 * ApiUrls.withdrawConfigApi, saveSettings posts the entity's account fields to
 * ApiUrls.insertWithdrawConfigApi, and updateSettings posts the same fields plus the record id to
 * ApiUrls.updateWithdrawConfigApi. Every request carries the access token and the user_id of the
 * user returned by ACT_Login.loadCurrentUser(). A failure state code is wrapped into an ApiError
 * and sent to onError, so these listeners never receive onFailure from this class.
 */
package com.zendero.user.request;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.user.bean.WithdrawSettingsEntity;
import com.zendero.user.callback.WithdrawSettingsCallback;
import com.zendero.user.constant.ApiUrls;

import com.zendero.user.ui.login.ACT_Login;
import com.zendero.user.util.ApiClient;
import com.zendero.user.util.AppConstants;
import com.zendero.user.util.ResultCallback;

import java.util.HashMap;

public class WithdrawSettingsRepo implements WithdrawSettingsCallback {

    /**
     * Receives the result of loadSettings; raw type, so the WithdrawSettingsEntity is not
     * type-checked at compile time.
     */
    private com.zendero.user.callback3.ResultCallback loadCallback;

    /**
     * Receives the String reply of saveSettings.
     */
    private com.zendero.user.callback3.ResultCallback saveCallback;

    /**
     * Receives the String reply of updateSettings.
     */
    private com.zendero.user.callback3.ResultCallback updateCallback;

    public WithdrawSettingsRepo(com.zendero.user.callback3.ResultCallback loadCallback,
                                com.zendero.user.callback3.ResultCallback saveCallback,
                                com.zendero.user.callback3.ResultCallback updateCallback) {
        this.loadCallback = loadCallback;
        this.saveCallback = saveCallback;
        this.updateCallback = updateCallback;
    }

    @Override
    public void loadSettings() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("token", AppConstants.ACCESS_TOKEN);
        // loadCurrentUser() is dereferenced directly, so a current user must be available before
        // any of the three calls.
        params.put("user_id",ACT_Login.loadCurrentUser().user_id);
        ApiClient.getDefaultInstance().get(ApiUrls.withdrawConfigApi, params, new ResultCallback<WithdrawSettingsEntity>() {
            @Override
            public void onSuccess(WithdrawSettingsEntity response) {
                // Success is tagged 0 in all three methods.
                loadCallback.onSuccess(0, response);
            }

            @Override
            public void onFailure(String stateCode) {
                // Turning the state code into an ApiError message lets the listener handle server
                // failures and transport errors through one method.
                ApiError error = new ApiError();
                error.setMessage(stateCode);
                loadCallback.onError(error);
            }

            @Override
            public void onError(ApiError error) {
                loadCallback.onError(error);
            }
        });
    }

    @Override
    public void saveSettings(WithdrawSettingsEntity entity) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("token", AppConstants.ACCESS_TOKEN);
        params.put("user_id", ACT_Login.loadCurrentUser().user_id);
        // entity is not null-checked; a null argument throws NullPointerException on this line.
        params.put("account_bank", StringUtils.valueOf(entity.getAccount_bank()));
        params.put("account_name", StringUtils.valueOf(entity.getAccount_name()));
        params.put("account_on", StringUtils.valueOf(entity.getAccount_on()));
        params.put("conf_type", StringUtils.valueOf(entity.getConf_type()));
        ApiClient.getDefaultInstance().postForm(ApiUrls.insertWithdrawConfigApi, params,
                new ResultCallback<String>() {
                    @Override
                    public void onSuccess(String response) {
                        saveCallback.onSuccess(0, response);
                    }

                    @Override
                    public void onFailure(String stateCode) {
                        ApiError error = new ApiError();
                        error.setMessage(stateCode);
                        saveCallback.onError(error);
                    }

                    @Override
                    public void onError(ApiError error) {
                        saveCallback.onError(error);
                    }
                });
    }

    @Override
    public void updateSettings(WithdrawSettingsEntity entity) {
        // As in saveSettings, entity must be non-null.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("token", AppConstants.ACCESS_TOKEN);
        params.put("user_id", ACT_Login.loadCurrentUser().user_id);
        params.put("account_bank", StringUtils.valueOf(entity.getAccount_bank()));
        params.put("account_name", StringUtils.valueOf(entity.getAccount_name()));
        params.put("account_on", StringUtils.valueOf(entity.getAccount_on()));
        params.put("conf_type", StringUtils.valueOf(entity.getConf_type()));
        // Only the update sends id, taken from the entity; otherwise its parameters match
        // saveSettings.
        params.put("id", StringUtils.valueOf(entity.getId()));
        ApiClient.getDefaultInstance().postForm(ApiUrls.updateWithdrawConfigApi, params,
                new ResultCallback<String>() {
                    @Override
                    public void onSuccess(String response) {
                        updateCallback.onSuccess(0, response);
                    }

                    @Override
                    public void onFailure(String stateCode) {
                        ApiError error = new ApiError();
                        error.setMessage(stateCode);
                        updateCallback.onError(error);
                    }

                    @Override
                    public void onError(ApiError error) {
                        updateCallback.onError(error);
                    }
                });
    }
}
