/*
 * Hosts the password change screen as a view pager filled by ADA_ModifyPassword, with a tab strip
 * above it. getBundleExtras reads the isCheck flag, and initViewsAndEvents passes it to the
 * adapter, so the flag reaches every page the adapter builds. currentFragment follows the page on
 * screen: it is set once after the adapter is attached and again on each page selection. The
 * remaining overrides turn off the event bus, translucency and transition options of the base
 * activity and give no loading view or toolbar position.
 */
package com.zendero.user.newui.login;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.common.log.Logger;
import com.zendero.user.R;
import com.zendero.user.adapter.ADA_ModifyPassword;
import com.zendero.user.widgets.PagerSlidingTabStrip;

public class ACT_ModifyPassword extends BaseActivity {
    @Bind(R.id.vp_my_order)
    ViewPager vpMyOrder;
    @Bind(R.id.tabs)
    PagerSlidingTabStrip tabs;
    private ADA_ModifyPassword pagerAdapter;
    private Fragment currentFragment;
    private boolean checkFlag;
    @Override
    public void handleApiError(ApiError error) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle savedInstanceState) {
        // Bundle.getBoolean yields false when the key is missing, so a launch without isCheck
        // behaves as an unchecked one.
        checkFlag=savedInstanceState.getBoolean("isCheck");
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.act_modify_password;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        setToolbarTitle(getResources().getString(R.string.modify_password));
        this.pagerAdapter = new ADA_ModifyPassword(getSupportFragmentManager(), this.context,checkFlag);
        this.vpMyOrder.setAdapter(this.pagerAdapter);
        // Keeps one neighbouring page on each side alive besides the current one, so switching
        // tabs does not rebuild the fragment next door.
        this.vpMyOrder.setOffscreenPageLimit(1);
        // Asks the adapter for the fragment at the pager's current index, so currentFragment is
        // set before the first page change.
        this.currentFragment = (Fragment) this.pagerAdapter.instantiateItem(this.vpMyOrder, this.vpMyOrder.getCurrentItem());
        this.tabs.setViewPager(this.vpMyOrder);
        this.tabs.setIndicatorColor(this.context.getResources().getColor(R.color.color_FE8706));
        this.tabs.setIndicatorPadding(50);
        this.tabs.setDividerColorResource(R.color.transparent);
        // The page listener is attached to the tab strip after setViewPager has linked the strip
        // to the pager.
        this.tabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                Logger.e("position "+position);
                // Refreshes currentFragment from the pager's current item so it follows the newly
                // selected page.
                currentFragment= (Fragment) pagerAdapter.instantiateItem(vpMyOrder,vpMyOrder.getCurrentItem());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.ToolbarPosition getToolbarPosition() {
        return null;
    }
}
