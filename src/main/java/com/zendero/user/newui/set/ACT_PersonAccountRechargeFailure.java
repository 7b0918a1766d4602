/*
 * Shows the page opened when a recharge ends unpaid, with a 完成 action that leads to the home page.
 * initContent sets the title from R.string.recharge_failure and turns tv_right into that visible
 * action. onClick opens ACT_Home when it is tapped.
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

public class ACT_PersonAccountRechargeFailure extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.tv_recharge_money)
    TextView tvRechargeMoney;
    @Bind(R.id.tv_deal_type)
    TextView tvDealType;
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
        return R.layout.act_person_account_recharge_failure;
    }

    @Override
    protected View getSwipeLayout() {
        return null;
    }

    @Override
    protected void initContent() {
        // The title comes from the recharge_failure string resource, so its wording is changed
        // there.
        setToolbarTitle(getResources().getString(R.string.recharge_failure));
        tvRight.setText("完成");
        // Making tv_right visible and registering this page as its listener is what routes the 完成
        // tap to onClick.
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setTextColor(getResources().getColor(R.color.color_666666));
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
        // Only tv_right is handled here; any other id falls through to default and does nothing.
        switch (view.getId()) {
            case R.id.tv_right:
                openActivity(ACT_Home.class);
                break;

            default:
                break;
        }
    }
}
