/*
 * Withdraw settings callback: a no-argument empty signal, plus separate methods for delivering and
 * for updated WithdrawSettingsEntity values.
 */
package com.zendero.user.callback2;

import com.zendero.user.bean.WithdrawSettingsEntity;

public interface WithdrawSettingsCallback {
    void onWithdrawEmpty();

    void onWithdrawSettings(WithdrawSettingsEntity withdrawSettingsEntity);

    void onWithdrawSettingsUpdated(WithdrawSettingsEntity withdrawSettingsEntity);
}
