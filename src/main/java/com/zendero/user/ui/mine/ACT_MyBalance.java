/*
 * Balance screen with two tabs over a view pager. initViews attaches the pager adapter, links the
 * tab strip to the pager and colours the starting tab. A page-change listener moves the highlight
 * colour from the previous tab to the new one and refreshes currentFragment, keeping currentTab
 * and currentFragment in line with the pager's selection.
 */
package com.zendero.user.ui.mine;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.ActivityPayload;
import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.base.BaseFragment;
import com.zendero.framework.library.netstatus.NetStatusHelper;
import com.zendero.user.R;
import com.zendero.user.adapter.ADA_VpMyBalance;
import com.zendero.user.widgets.PagerSlidingTabStrip;

public class ACT_MyBalance extends BaseActivity {


    @Bind(R.id.tabs)
    PagerSlidingTabStrip tabs;
    @Bind(R.id.vp_my_balance)
    ViewPager vpMyBalance;
    private ADA_VpMyBalance pagerAdapter;
    private boolean initialized;
    /**
     * Index of the highlighted tab. It starts at 0, so the first tab is coloured at setup, and
     * onPageSelected reads it to find the tab to grey out.
     */
    private int currentTab;
    /**
     * Tab indices matching pager positions 0 and 1.
     */
    public static final int TAB_FIRST = 0;
    public static final int TAB_SECOND = 1;
    private BaseFragment currentFragment;

    @Override
    protected boolean isStatusBarTranslucent() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.act_my_balance_new;
    }

    @Override
    protected void onPayloadReceived(ActivityPayload activityPayload) {

    }

    @Override
    protected View getLoadingTargetView() {
        return vpMyBalance;
    }

    @Override
    protected void initViews() {
        setPageTitle(getString(R.string.mine_balance));
        pagerAdapter = new ADA_VpMyBalance(getSupportFragmentManager(), mContext);
        vpMyBalance.setAdapter(pagerAdapter);
        // Keeps one page on each side alive, which with two tabs keeps both pages in memory.
        vpMyBalance.setOffscreenPageLimit(1);
        // instantiateItem at the current position gives the starting page's fragment before any
        // page change has happened.
        currentFragment = (BaseFragment) pagerAdapter.instantiateItem(vpMyBalance, vpMyBalance.getCurrentItem());
        tabs.setViewPager(vpMyBalance);
        tabs.setIndicatorColor(mContext.getResources().getColor(R.color.color_FF4D4D));
        // The tab container's children are the tab text views in tab order; the null check covers
        // an index with no child.
        TextView tabView = (TextView) tabs.getTabsContainer().getChildAt(currentTab);
        if (tabView != null) {
            tabView.setTextColor(mContext.getResources().getColor(R.color.color_FF4D4D));
        }
        tabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Colours the newly selected tab, then greys the tab stored in currentTab, and only
            // then records the new position, so the old index is still in currentTab when the grey
            // is applied.
            @Override
            public void onPageSelected(int position) {
                ((TextView) tabs.getTabsContainer().getChildAt(position)).setTextColor(mContext
                        .getResources().getColor(R.color.color_FF4D4D));
                ((TextView) tabs.getTabsContainer().getChildAt(currentTab)).setTextColor(mContext
                        .getResources().getColor(R.color.color_666666));
                currentTab = position;
                // Taken from the pager's current item, which at this point is the position just
                // selected.
                currentFragment = (BaseFragment) pagerAdapter.instantiateItem(vpMyBalance, vpMyBalance.getCurrentItem());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    protected void onNetworkConnected(NetStatusHelper.NetStatusCallback netStatusCallback) {

    }

    @Override
    protected void onNetworkDisconnected() {
    }

    @Override
    protected boolean isKitKatTranslucent() {
        return false;
    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected boolean isOverridePendingTransition() {
        return true;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getPendingTransitionMode() {
        return BaseAppCompatActivity.TransitionMode.RIGHT;
    }

    @Override
    public void onApiError(ApiError apiError) {

    }
}
