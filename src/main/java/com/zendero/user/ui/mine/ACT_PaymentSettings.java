/*
 * Shows a screen titled with the payment settings string using the act_payment_settings layout.
 * Apart from setting that title, each base-activity hook here is empty or returns a fixed value,
 * so the screen loads no data and ignores events, network changes and API errors.
 */
package com.zendero.user.ui.mine;

import android.os.Bundle;
import android.view.View;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.ActivityPayload;
import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.netstatus.NetStatusHelper;
import com.zendero.user.R;

/**
 * Package: com.zendero.user.ui.mine.
 * Description 支付设置.
 */

public class ACT_PaymentSettings extends BaseActivity {
    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle args) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.act_payment_settings;
    }

    @Override
    protected void onEventComing(ActivityPayload payload) {

    }

    /**
     * Returns null, so this screen names no view as its loading target.
     */
    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        setTitleText(getString(R.string.payment_settings));
    }

    @Override
    protected void onNetworkConnected(NetStatusHelper.NetStatusCallback netStatusCallback) {

    }

    @Override
    protected void onNetworkDisconnected() {

    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    /**
     * Opts into the base class's transition override, with RIGHT as the mode that
     * getOverridePendingTransitionMode returns.
     */
    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @Override
    protected BaseAppCompatActivity.ToolbarPosition getOverridePendingTransitionMode() {
        return BaseAppCompatActivity.ToolbarPosition.RIGHT;
    }

    @Override
    public void onApiError(ApiError error) {

    }
}
