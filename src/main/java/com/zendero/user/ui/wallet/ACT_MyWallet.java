/*
 * Hosts the wallet pages in a ViewPager whose pages come from ADA_Wallet, with a
 * PagerSlidingTabStrip above it. The adapter is told whether the current user's role is nonzero,
 * and for role 0 the tab indicator is hidden by setting its height to zero. selectedPosition
 * records which tab label is white: on each page change the new label turns white, the old one
 * goes back to the dimmer color, and currentFragment is updated to the page now shown. The two
 * icons either close the screen or open payment settings.
 */
package com.zendero.user.ui.wallet;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.base.BaseFragment;
import com.zendero.framework.library.event.ActivityPayload;
import com.zendero.framework.library.netstatus.NetStatusHelper;
import com.zendero.user.R;
import com.zendero.user.adapter.ADA_Wallet;
import com.zendero.user.ui.login.ACT_Login;
import com.zendero.user.ui.mine.ACT_PaymentSettings;
import com.zendero.user.widgets.PagerSlidingTabStrip;

/**
 * 我的钱包
 */

public class ACT_MyWallet extends BaseActivity {
    /**
     * The bound fields are filled by ACT_MyWallet$$ViewBinder, so they must keep default access
     * and stay in this package.
     */
    @Bind(R.id.tabs)
    PagerSlidingTabStrip mSlidingTabStrip;
    @Bind(R.id.vp_wallet)
    ViewPager vpWallet;
    @Bind(R.id.ll_content)
    LinearLayout llContent;

    private ADA_Wallet walletAdapter;
    /**
     * Starts at 0, the pager's first item, so the initial white label matches the page shown.
     */
    private int selectedPosition;
    private Fragment currentFragment;


    @Override
    protected int getContentViewLayoutId() {
        return R.layout.act_my_wallet;
    }

    @Override
    protected void getBundleExtras(Bundle savedInstanceState) {

    }

    @Override
    protected void onEventReceived(ActivityPayload payload) {

    }

    @Override
    protected View getLoadingTargetView() {
        return llContent;
    }

    @Override
    protected void initViewsAndEvents() {
        boolean isAdmin = false;
        // Any nonzero role counts as admin; role 0 counts as not admin.
        if (ACT_Login.loadCurrentUser().role != 0) {
            isAdmin = true;
        }
        walletAdapter = new ADA_Wallet(mContext, getSupportFragmentManager(), isAdmin);
        vpWallet.setAdapter(walletAdapter);
        // Keeps one page on each side of the current page alive.
        vpWallet.setOffscreenPageLimit(1);

        // Gets the fragment for the pager's current item, which is 0 on a fresh pager.
        currentFragment = (BaseFragment) walletAdapter.instantiateItem(vpWallet, vpWallet.getCurrentItem());

        mSlidingTabStrip.setViewPager(vpWallet);
        mSlidingTabStrip.setIndicatorColor(mContext.getResources().getColor(R.color.color_ffffff));
        if (!isAdmin) {
            // For non-admin users the indicator is given zero height, so it is not visible.
            mSlidingTabStrip.setIndicatorHeight(0);
        }
        mSlidingTabStrip.setTextColor(mContext.getResources().getColor(R.color.color_fcb5b2));
        mSlidingTabStrip.setBottomTabPadding(6);
        ((TextView) mSlidingTabStrip.getTabsContainer().getChildAt(selectedPosition)).setTextColor(mContext.getResources().getColor(R.color
                .color_ffffff));
        // Only onPageSelected does any work; the other two callbacks are empty.
        mSlidingTabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                ((TextView) mSlidingTabStrip.getTabsContainer().getChildAt(position)).setTextColor(mContext.getResources().getColor(R.color
                        .color_ffffff));
                ((TextView) mSlidingTabStrip.getTabsContainer().getChildAt(selectedPosition)).setTextColor(mContext.getResources().getColor(R
                        .color.color_fcb5b2));
                // Must be updated after both colors are set, because the line above still needs
                // the previous position to reset the old label. For example, moving from tab 0 to
                // tab 1 turns label 1 white, turns label 0 back to the dimmer color, then stores
                // 1.
                selectedPosition = position;
                // Keeps currentFragment pointing at the page now shown.
                currentFragment = (BaseFragment) walletAdapter.instantiateItem(vpWallet, vpWallet.getCurrentItem());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onNetworkConnected(NetStatusHelper.NetStatusCallback status) {

    }

    @Override
    protected void onNetworkDisconnected() {

    }

    @Override
    protected boolean isTranslucentStatusBar() {
        return false;
    }


    @Override
    public void onRequestError(ApiError apiError) {

    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected boolean isOverrideTransition() {
        return true;
    }

    @Override
    protected BaseAppCompatActivity.ToolbarPosition getToolbarPosition() {
        return BaseAppCompatActivity.ToolbarPosition.RIGHT;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    /**
     * Both icons reach this method through the view binder's listeners.
     */
    @OnClick({R.id.iv_wallet_back, R.id.iv_wallet_setting})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_wallet_back://返回
                finish();
                break;
            case R.id.iv_wallet_setting://设置
                // Opens the payment settings screen without closing the wallet.
                openActivity(ACT_PaymentSettings.class);
                break;
        }
    }
}
