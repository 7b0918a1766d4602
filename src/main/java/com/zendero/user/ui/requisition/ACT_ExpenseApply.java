/*
 * Hosts a view pager of expense application pages under a PagerSlidingTabStrip. initViews connects
 * the ADA_VPExpenseApply adapter to the pager and the strip, paints the selected tab's label red,
 * and keeps currentPage and currentFragment in step with each page selection. The page to open
 * comes from the launch arguments. It is selected only after the listener is registered, so that
 * jump recolors the tabs the same way a swipe does.
 */
package com.zendero.user.ui.requisition;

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
import com.zendero.user.adapter.ADA_VPExpenseApply;
import com.zendero.user.widgets.PagerSlidingTabStrip;

/**
 * 报销申请
 */
public class ACT_ExpenseApply extends BaseActivity {
    @Bind(R.id.tabs)
    PagerSlidingTabStrip fixedTabs;
    @Bind(R.id.vp_apply_expense)
    ViewPager vpApplyExpense;
    /**
     * Index of the tab whose label is currently red. It starts at 0, matching the pager's first
     * item.
     */
    private int currentPage;
    private BaseFragment currentFragment;
    private ADA_VPExpenseApply adapter;
    private boolean READY;
    private int initialPage;

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void readArguments(Bundle savedInstanceState) {
        // A missing key yields page 0, which is the pager's default item.
        initialPage = savedInstanceState.getInt("DataBean", 0);
    }

    @Override
    protected boolean hasToolbarBack() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_apply_expenses;
    }

    @Override
    protected boolean isBackEnabled() {
        return false;
    }

    @Override
    protected boolean hasToolbar() {
        return true;
    }

    @Override
    protected BaseAppCompatActivity.ToolbarPosition getToolbarPosition() {
        return BaseAppCompatActivity.ToolbarPosition.RIGHT;
    }

    @Override
    protected void onEvent(ActivityPayload payload) {
    }

    @Override
    protected View getContentView() {
        return null;
    }

    @Override
    protected void onNetStatusChanged(NetStatusHelper.NetStatusCallback callback) {
    }

    @Override
    protected void initViews() {
        setTitleText(getString(R.string.apply_expense_title));
        adapter = new ADA_VPExpenseApply(getSupportFragmentManager(), mContext);
        vpApplyExpense.setAdapter(adapter);
        vpApplyExpense.setOffscreenPageLimit(1);
        // This runs before setCurrentItem, so it is the fragment at the pager's starting item.
        // onPageSelected replaces it after every selection.
        currentFragment = (BaseFragment) adapter.instantiateItem(vpApplyExpense, vpApplyExpense.getCurrentItem());
        fixedTabs.setViewPager(vpApplyExpense);
        fixedTabs.setIndicatorColor(mContext.getResources().getColor(R.color.color_FF4D4D));
        ((TextView) fixedTabs.getTabsContainer().getChildAt(currentPage)).setTextColor(mContext.getResources().getColor(R.color.color_FF4D4D));//字体颜色
        fixedTabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                ((TextView) fixedTabs.getTabsContainer().getChildAt(position)).setTextColor(mContext.getResources().getColor(R.color.color_FF4D4D));
                ((TextView) fixedTabs.getTabsContainer().getChildAt(currentPage)).setTextColor(mContext.getResources().getColor(R.color.color_666666));
                currentPage = position;
                currentFragment = (BaseFragment) adapter.instantiateItem(vpApplyExpense, vpApplyExpense.getCurrentItem());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // This is set after the listener is attached, so a non-zero initialPage goes through
        // onPageSelected. For example, initialPage 1 turns tab 1 red and tab 0 grey.
        vpApplyExpense.setCurrentItem(initialPage);
    }

    protected void loadData() {

    }

    @Override
    public void onApiError(ApiError error) {

    }
}
