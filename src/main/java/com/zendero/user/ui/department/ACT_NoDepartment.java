/*
 * Shows a static screen for an account with no department. It sets the toolbar title and an empty
 * view with an image and a tip, loads no data and handles no input.
 */
package com.zendero.user.ui.department;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Bind;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.user.R;

public class ACT_NoDepartment extends BaseActivity{
    @Bind(R.id.sr_content)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    /**
     * No extras are read; the screen needs nothing from its caller.
     */
    @Override
    protected void getBundleExtras(Bundle savedInstanceState) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.act_no_department;
    }

    /**
     * Returns the ButterKnife-bound swipe layout as the loading target, where the other two
     * activities here return null.
     */
    @Override
    protected View getLoadingTargetView() {
        return mSwipeRefreshLayout;
    }

    @Override
    protected void initViewsAndEvents() {
        setToolbarTitle(mContext.getString(R.string.department_account));
        // The empty view is the only content, and nothing here replaces it later.
        showEmptyView(R.drawable.img_no_department,mContext.getString(R.string.no_department_tip));
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean useToolbarPosition() {
        return true;
    }

    @Override
    protected BaseAppCompatActivity.ToolbarPosition getToolbarPosition() {
        return ToolbarPosition.RIGHT;
    }

    @Override
    public void onApiError(ApiError apiError) {

    }
}
