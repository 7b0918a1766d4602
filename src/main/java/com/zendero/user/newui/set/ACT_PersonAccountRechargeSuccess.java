/*
 * Shows the page opened after a paid recharge, with a 完成 action that leads back home. initContent
 * sets the title from R.string.recharge_success and makes tv_right the visible action. Its tap
 * reaches onClick, which opens ACT_Home. The page reads nothing from its extras, since
 * onParseExtras is empty.
 */
package com.zendero.user.newui.set;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.user.R;
import com.zendero.user.newui.home.ACT_Home;

public class ACT_PersonAccountRechargeSuccess extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.tv_recharge_money)
    TextView tvRechargeMoney;
    @Bind(R.id.tv_deal_type)
    TextView tvDealType;
    @Bind(R.id.tv_deal_mode)
    TextView tvDealMode;
    @Bind(R.id.tv_deal_time)
    TextView tvDealTime;
    @Bind(R.id.tv_balance)
    TextView tvBanlance;
    @Bind(R.id.tv_right)
    TextView tvRight;

    @Override
    public void onError(ApiError error) {

    }

    @Override
    protected boolean isStatusBarHidden() {
        return false;
    }

    @Override
    protected void onParseExtras(Bundle extras) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_person_account_recharge_success;
    }

    @Override
    protected View getSwipeLayout() {
        return null;
    }

    @Override
    protected void initContent() {
        // The title comes from the recharge_success string resource, so its wording is changed
        // there.
        setToolbarTitle(getResources().getString(R.string.recharge_success));
        tvRight.setText("完成");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setTextColor(getResources().getColor(R.color.color_666666));
        // Registering this page as the listener is what routes the 完成 tap to onClick below.
        tvRight.setOnClickListener(this);
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    protected boolean isTitleShown() {
        return false;
    }

    @Override
    protected boolean isBackEnabled() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.ToolbarPosition getTitleMode() {
        return null;
    }

    @Override
    public void onClick(View view) {
        // Only tv_right is handled; taps on any other id fall through to default.
        switch (view.getId()) {
            case R.id.tv_right:
                // Tapping "完成" goes home, as on the failure page.
                openActivity(ACT_Home.class);
                break;

            default:
                break;
        }
    }
}
