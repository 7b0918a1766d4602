/*
 * Shows the orders screen: a tab strip over a ViewPager whose pages come from ADA_MyOrderFragment,
 * plus a title bar and back arrow. initView reads the arguments that newInstance or
 * newInstanceHideBar put in place, builds the pager and tabs, and installs a page listener. That
 * listener keeps currentTab and currentOrderFragment in step with the visible page, so
 * refreshOrders reaches the right page. An event-bus subscriber shows order notifications, and
 * applyAppData sets the pay flags from app data.
 */
package com.zendero.user.ui.home;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.zendero.framework.library.event.ActivityPayload;
import com.zendero.framework.library.base.BaseFragment;
import com.zendero.framework.library.common.log.Logger;
import com.zendero.framework.library.common.util.PreferenceHelper;
import com.zendero.framework.library.common.util.ListUtils;
import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.manager.ActivityStack;
import com.zendero.user.MyApplication;
import com.zendero.user.R;
import com.zendero.user.adapter.ADA_MyOrderFragment;
import com.zendero.user.bean.AppDataBean;
import com.zendero.user.bean.NotifyEntity;
import com.zendero.user.device.ActionDialogs;
import com.zendero.user.ui.mine.FRA_MyOrder;
import com.zendero.user.util.ActivityNavigator;
import com.zendero.user.widgets.PagerSlidingTabStrip;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单
 */
public class FRA_Order extends BaseFragment {

    @Bind(R.id.rl_bar)
    View rlBar;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.iv_arrow_left)
    ImageView ivArrowLeft;
    /**
     * tabs.
     */
    @Bind(R.id.tabs)
    PagerSlidingTabStrip tabs;

    /**
     * 我的订单viewpager .
     */
    @Bind(R.id.vp_my_order)
    ViewPager vpMyOrder;

    /**
     * 我的订单adapter.
     */
    private ADA_MyOrderFragment orderAdapter;

    public static final int TAB_FIRST = 0;

    public static final int TAB_SECOND = 1;

    public static final int TAB_THIRD = 2;

    /**
     * dialog.
     */
    private PreferenceHelper progressDialog;
    /**
     * 当前页.
     */
    private int currentTab;


    /**
     * Page fragment for the visible tab; it is set in initView, replaced on every page selection,
     * and used by refreshOrders.
     */
    private FRA_MyOrder currentOrderFragment;

    /**
     * fragment是否是结束.
     */
    private static final String KEY_CAN_FINISH = "canFinish";

    /**
     * Read from the arguments, defaulting to true; false makes the back arrow invisible.
     */
    private boolean canFinish;

    /**
     * 是否支付成功.
     */
    public static final String KEY_FROM_PAY_SUCCESS = "isFromPaySuccess";

    /**
     * Set only by applyAppData from the operateCheckPay entry.
     */
    private boolean payEnabled = true;

    @Override
    protected int getLayoutId() {
        return R.layout.fra_order;
    }

    @Override
    protected View createCustomView() {
        return null;
    }

    @Override
    protected void initView() {
        MyApplication.getInstance().setTopActivity(getActivity());
        setEventBusEnabled(true);
        ActivityNavigator.showStatusBarPlaceholder(activity,rlBar);
        // Only newInstanceHideBar stores this key, so a fragment from newInstance reads the
        // default false and keeps the bar visible.
        if(getArguments().getBoolean("DataBooleanBean",false)) {
            rlBar.setVisibility(View.GONE);
        }else {
            rlBar.setVisibility(View.VISIBLE);
        }
        canFinish = getArguments().getBoolean(KEY_CAN_FINISH, true);
        progressDialog = new PreferenceHelper(activity);
        setPageTitle(getString(R.string.order));
        tv_title.setText(getString(R.string.order));
        orderAdapter = new ADA_MyOrderFragment(getPagerFragmentManager(), activity);
        vpMyOrder.setAdapter(orderAdapter);
        vpMyOrder.setOffscreenPageLimit(1);
        // Takes the adapter's fragment for the starting page, so refreshOrders has a target before
        // any tab is selected.
        currentOrderFragment =
                ((FRA_MyOrder) orderAdapter.instantiateItem(vpMyOrder, vpMyOrder.getCurrentItem()));
        // currentTab is still 0 here, so the first tab title starts red alongside the red
        // indicator.
        tabs.setViewPager(vpMyOrder);
        // 点中的tab标题变成红色
        tabs.setIndicatorColor(activity.getResources().getColor(R.color.color_FF4D4D));
        ((TextView) tabs.getTabsContainer().getChildAt(currentTab))
                .setTextColor(activity.getResources().getColor(R.color.color_FF4D4D));
        if (!canFinish) {
            // INVISIBLE rather than GONE keeps the arrow's space, so the title does not shift.
            ivArrowLeft.setVisibility(View.INVISIBLE);
        } else {
            ivArrowLeft.setVisibility(View.VISIBLE);
        }
        tabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // For example, moving from tab 0 to tab 2 turns title 2 red and title 0 grey, then
            // stores 2 in currentTab.
            @Override
            public void onPageSelected(int position) {
                ((TextView) tabs.getTabsContainer().getChildAt(position))
                        .setTextColor(activity.getResources().getColor(R.color.color_FF4D4D));
                ((TextView) tabs.getTabsContainer().getChildAt(currentTab))
                        .setTextColor(activity.getResources().getColor(R.color.color_666666));
                // Must come after the recolouring, since the grey step needs the previous tab.
                currentTab = position;
                // Refreshes the page reference so refreshOrders reaches the newly shown list.
                currentOrderFragment =
                        ((FRA_MyOrder) orderAdapter
                                .instantiateItem(vpMyOrder, vpMyOrder.getCurrentItem()));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initListener() {

    }

    protected void loadData() {
    }

    /**
     * 选中tab.
     *
     * @param position 第几个
     */
    public void selectTab(int position) {
        // The upper bound is the adapter's page count, so any existing tab can be selected.
        if (vpMyOrder != null && vpMyOrder.getAdapter() != null && position > -1
                && position < vpMyOrder.getAdapter().getCount()) {
            // Positions outside 0 to count minus one, or a call before the pager exists, are
            // ignored.
            vpMyOrder.setCurrentItem(position, true);
        }
    }

    @Override
    protected void onActivityPayload(ActivityPayload payload) {

    }

    @Override
    protected void onUserInvisible() {
        // Only logs the class name; no state changes when the fragment is hidden.
        Logger.e(getClass().getSimpleName() + "onUserInvisible");
    }

    @Override
    protected boolean usesLazyLoad() {
        return true;
    }

    @Override
    public void onApiError(ApiError error) {
    }

    /**
     * 接受订单推送，当前页为订单页时弹窗
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onReceiveOrder(final NotifyEntity notify) {
        // The dialog appears only when ACT_Home is on top and this fragment is its current page;
        // this cast assumes activity is ACT_Home whenever that name check passes.
        if (ActivityStack.getTopActivityName(activity).equals(ACT_Home.class.getName())
                && ((ACT_Home) activity).getCurrentFragment().getClass().getName()
                .equals(FRA_Order.class.getName())) {
            // Passes the received notification straight to the shared dialog helper.
            ActionDialogs.showNotification(activity,notify);
        }
    }

    /**
     * No bar flag is stored, so the title bar stays visible.
     */
    public static final FRA_Order newInstance(boolean canFinish) {
        FRA_Order fragment = new FRA_Order();
        Bundle bundle = new Bundle(1);
        bundle.putBoolean(KEY_CAN_FINISH, canFinish);
        fragment.setArguments(bundle);
        return fragment;
    }
    /**
     * The Bundle size is only an initial capacity; both entries are stored regardless.
     */
    public static final FRA_Order newInstanceHideBar(boolean canFinish,boolean isHidden) {
        FRA_Order fragment = new FRA_Order();
        Bundle bundle = new Bundle(1);
        bundle.putBoolean(KEY_CAN_FINISH, canFinish);
        bundle.putBoolean("DataBooleanBean",isHidden);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * * 应用内数据集合.
     */
    public void applyAppData(List<AppDataBean> appDataEntityList) {
        // A null or empty list falls back to operateCheckPay with show 1, so payment is enabled by
        // default.
        if (ListUtils.isEmpty(appDataEntityList)) {
            appDataEntityList = new ArrayList<>();
            appDataEntityList.add(new AppDataBean("operateCheckPay", 1));
        }
        for (AppDataBean appData : appDataEntityList) {
            // Keys other than operateCheckPay are ignored; if the key repeats, the last entry
            // wins.
            switch (appData.getKey()) {
                case "operateCheckPay":
                    payEnabled = appData.getShow() == 1;
                    // Also sets a static flag on AppDataBean, so the result is seen outside this
                    // fragment.
                    AppDataBean.whetherCanPay = appData.getShow() == 1;
                    break;
            }
        }
    }

    public void refreshOrders() {
        // Does nothing before initView has set the page fragment.
        if (currentOrderFragment != null) {
            currentOrderFragment.onRefresh();
        }
    }
}
