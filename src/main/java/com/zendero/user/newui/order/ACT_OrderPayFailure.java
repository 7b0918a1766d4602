/*
 * Shows a payment-failure screen from the act_order_pay_failure layout, and its only action is the
 * confirm view. Tapping confirm opens the home screen and finishes this activity. It reads no
 * extras and handles no errors.
 */
package com.zendero.user.newui.order;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.R;
import com.zendero.user.newui.home.ACT_Home;

public class ACT_OrderPayFailure extends BaseActivity {

    @Bind(R.id.tv_confirm)
    TextView tvConfirm;

    @Override
    public void showError(ApiError apiError) {

    }

    @Override
    protected boolean isStatusBarTranslucent() {
        return false;
    }

    @Override
    protected void readExtras(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_order_pay_failure;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViews() {
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish removes this screen from the back stack, so pressing back on the home
                // screen does not bring the failure page back.
                navigateTo(ACT_Home.class);
                finish();
            }
        });
    }

    @Override
    protected boolean isTranslucent() {
        return false;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected boolean isTransitionEnabled() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.ToolbarPosition getToolbarPosition() {
        return null;
    }

}
