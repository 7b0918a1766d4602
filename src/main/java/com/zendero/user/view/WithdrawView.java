package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;
import com.zendero.user.bean.WithdrawSettingsEntity;

/**
 * View for withdraw settings, with its own loading and retry hooks.
 */
public interface WithdrawView extends BaseView {
    /**
     * show Withdraw settings.
     * @param settings settings
     */
    void showWithdrawSettings(WithdrawSettingsEntity settings);
    /**
     * show loading dialog
     */
    void showLoading();
    /**
     * retry to query settings item.
     */
    void retry();
}
