package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;
import com.zendero.user.bean.WithdrawSettingsEntity;

/**
 * View for withdraw settings, told when new settings were saved and when settings were updated.
 */
public interface WithdrawView extends BaseView {
    /**
     * show Withdraw settings.
     * @param settings settings
     */
    void showWithdrawSettings(WithdrawSettingsEntity settings);
    /**
     * new withdraw settings were saved.
     */
    void showWithdrawSettingsSaved();
    /**
     * the withdraw settings were updated.
     */
    void showWithdrawSettingsUpdated();
}
