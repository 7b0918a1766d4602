/*
 * Declares three settings operations: load with no argument, and save and update, each taking a
 * WithdrawSettingsEntity.
 */
package com.zendero.user.callback;

import com.zendero.user.bean.WithdrawSettingsEntity;

public interface WithdrawSettingsCallback {
    void loadSettings();

    void saveSettings(WithdrawSettingsEntity entity);

    void updateSettings(WithdrawSettingsEntity entity);
}
