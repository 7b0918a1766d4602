/*
 * Lets the user choose between creating a new organization and joining an existing one. onClick
 * opens ACT_CreateOrganization or ACT_JoinInOrg depending on which button was tapped.
 * ACT_CreateOrganization later closes this screen through ActivityStack by class name once its
 * creation callback runs.
 */
package com.zendero.user.ui.organization;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.ActivityPayload;
import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.netstatus.NetStatusHelper;
import com.zendero.user.R;

/**
 * 功能：加入\创建企业，选择界面
 */

public class ACT_Enterprise extends BaseActivity{

    @Override
    protected boolean isStatusBarTranslucent() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle savedInstanceState) {

    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.act_enterprise;
    }

    @Override
    protected void onEventReceived(ActivityPayload payload) {

    }

    /**
     * No loading target is returned, as nothing in this screen starts a request of its own.
     */
    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        setToolbarTitle(context.getResources().getString(R.string.enterprise_edition));
    }

    @Override
    protected void onNetworkConnected(NetStatusHelper.NetStatusCallback callback) {

    }

    @Override
    protected void onNetworkDisconnected() {

    }

    @Override
    protected boolean isApplyTranslucency() {
        return false;
    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected boolean isPendingTransitionEnabled() {
        return true;
    }

    @Override
    protected BaseAppCompatActivity.ToolbarPosition getToolbarPosition() {
        return BaseAppCompatActivity.ToolbarPosition.RIGHT;
    }

    /**
     * Left empty: no request is made from this screen, so there is no API error here to show.
     */
    @Override
    public void onApiError(ApiError error) {

    }

    /**
     * Each id maps to one destination screen; any other id falls through the switch and does
     * nothing.
     */
    @OnClick({R.id.create_org,R.id.join_org})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.create_org://创建企业
                goTo(ACT_CreateOrganization.class);
                break;
            case R.id.join_org://加入已有企业
                goTo(ACT_JoinInOrg.class);
                break;
        }
    }
}
