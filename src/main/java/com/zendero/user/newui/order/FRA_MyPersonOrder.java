/*
 * Hosts the personal order tabs: a ViewPager filled by ADA_MyOrderActivity, with a
 * PagerSlidingTabStrip above it. newInstance stores two flags in the arguments, and initViews
 * reads them to pick the starting page. It then keeps the page's fragment in currentOrderFragment
 * and updates it on each page change, so refreshCurrent can pass a refresh to the page being
 * shown. Order counts arrive as event-bus payloads with code 6 and appear as badges on the first
 * three tabs. updateAppData copies the pay switch from the app settings into this fragment and
 * into the static AppDataBean.whetherCanPay.
 */
package com.zendero.user.newui.order;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.zendero.framework.library.base.BaseLazyFragment;
import com.zendero.framework.library.common.log.Logger;
import com.zendero.framework.library.common.util.ListUtils;
import com.zendero.framework.library.common.util.PreferenceHelper;
import com.zendero.framework.library.event.ActivityPayload;
import com.zendero.user.R;
import com.zendero.user.adapter.ADA_MyOrderActivity;
import com.zendero.user.bean.AppDataBean;
import com.zendero.user.bean.OrderCountBean;
import com.zendero.user.widgets.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人订单
 */
public class FRA_MyPersonOrder extends BaseLazyFragment {

    @Bind(R.id.rl_bar)   View rlBar;
    @Bind(R.id.ll_hint)  LinearLayout llHint;
    @Bind(R.id.vp_my_order)    ViewPager vpMyOrder;
    @Bind(R.id.tabs)           PagerSlidingTabStrip tabs;

    public static final String fromPaySuccessKey = "isFromPaySuccess";

    private ADA_MyOrderActivity orderPagerAdapter;
    private boolean canFinish;
    private boolean isEvaluate;
    private PreferenceHelper dataHelper;
    private boolean isTabPending;

    /**
     * Argument key for the flag that opens page 1; the evaluate flag uses the literal key
     * "isEvaluate" instead.
     */
    private static final String canFinishKey = "canFinish";
    /** 待支付*/
    public static final int tabFirst = 0;
    /** 进行中*/
    public static final int tabSecond = 1;

    /**
     * Last count payload received; it is replaced on every code-6 event.
     */
    private OrderCountBean orderCount;

    /**
     * Both flags go into the arguments, so they survive when the fragment is re-created; initViews
     * reads them back with false as the default.
     */
    public static final FRA_MyPersonOrder newInstance(boolean canFinish, boolean isEvaluate) {
        FRA_MyPersonOrder fragment = new FRA_MyPersonOrder();
        Bundle args = new Bundle();
        args.putBoolean(canFinishKey, canFinish);
        args.putBoolean("isEvaluate", isEvaluate);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fra_my_order_new;
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void onEventReceived(ActivityPayload activityPayload) {
        Logger.e("shoudao xiaoxi   ....");
        // Only code 6 is handled and any other payload is ignored. The data is cast to
        // OrderCountBean without a check, so a code-6 payload must carry that type.
        switch (activityPayload.getCode()) {
            case 6://订单数量
                orderCount = (OrderCountBean) activityPayload.getData();
                tabs.setTabBadge(tabFirst, String.valueOf(orderCount.getToBePaid()));
                tabs.setTabBadge(tabSecond, String.valueOf(orderCount.getWaitingMeal()));
                // Page index 2 has no named constant; it gets the waiting-evaluation count.
                // Example: counts 3, 1 and 0 set the badges "3", "1" and "0", so a zero still
                // passes a string.
                tabs.setTabBadge(2, String.valueOf(orderCount.getWaitingEvaluate()));
                break;
        }
    }

    @Override
    protected void initViews() {
        // getArguments() is used without a null check, so the fragment must be created through
        // newInstance.
        canFinish = getArguments().getBoolean(canFinishKey, false);
        isEvaluate = getArguments().getBoolean("isEvaluate", false);
        dataHelper = new PreferenceHelper(mContext);

        orderPagerAdapter = new ADA_MyOrderActivity(getPagerFragmentManager(), mContext);
        vpMyOrder.setAdapter(orderPagerAdapter);
        // Keeps one page on each side of the current one alive in the pager.
        vpMyOrder.setOffscreenPageLimit(1);
        // When both flags are set, isEvaluate runs second, so page 2 wins over page 1.
        if (canFinish) {
            setCurrentTab(1);
        }
        if (isEvaluate) {//进入待评价
            setCurrentTab(2);
        }
        // Asks the adapter for the fragment at the start index, so refreshCurrent has a target
        // before any page change. The cast requires every page the adapter returns to be a
        // FRA_MyOrder.
        currentOrderFragment = (FRA_MyOrder) orderPagerAdapter.instantiateItem(vpMyOrder, vpMyOrder.getCurrentItem());
        tabs.setViewPager(vpMyOrder);
        tabs.setIndicatorColor(mContext.getResources().getColor(R.color.color_FE8706));
        tabs.setIndicatorPadding(50);//指示器不占满
        tabs.setDividerColorResource(R.color.transparent);//去掉中间的分隔线
        tabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                Logger.e("position " + position);
                // Fetches the fragment again for the newly selected page, so refreshCurrent
                // reaches the list that is now shown.
                currentOrderFragment = (FRA_MyOrder) orderPagerAdapter.instantiateItem(vpMyOrder, vpMyOrder.getCurrentItem());//切到当前fragment
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Moves to a page with a smooth scroll. Nothing happens while the pager is unbound or when the
     * index is negative.
     */
    public void setCurrentTab(int currentTab) {
        if (vpMyOrder != null) {
            Logger.e("vpMyOrder.getChildCount():" + vpMyOrder.getChildCount());
            if (currentTab > -1) {
                vpMyOrder.setCurrentItem(currentTab, true);
            }
        }
    }

    /**
     * Mirrors the pay switch set by updateAppData; it stays true until settings arrive.
     */
    private boolean canPay = true;//客户是否能支付

    private FRA_MyOrder currentOrderFragment;

    public void updateAppData(List<AppDataBean> appDataBeans) {
        // Null or empty settings fall back to a single operateCheckPay entry with show 1, which
        // keeps paying enabled.
        if (ListUtils.isEmpty(appDataBeans)) {
            appDataBeans = new ArrayList<>();
            appDataBeans.add(new AppDataBean("operateCheckPay", 1));
        }
        for (AppDataBean appDataBean : appDataBeans) {
            // Only the operateCheckPay key is acted on. Example: show 1 sets both flags true,
            // while show 0 or any other value sets both false.
            switch (appDataBean.getKey()) {
                case "operateCheckPay"://是否可以结账
                    canPay = appDataBean.getShow() == 1;
                    // Static field, so the pay switch is shared with every other reader of
                    // AppDataBean.
                    AppDataBean.whetherCanPay = appDataBean.getShow() == 1;
                    break;
            }
        }
    }

    /**
     * 刷新当前页面
     */
    public void refreshCurrent(){
        // Does nothing until initViews has stored a page fragment.
        if(currentOrderFragment != null){
            currentOrderFragment.onRefresh();
        }
    }

    @Override
    protected void onFirstVisible() {
    }

    @Override
    protected void onVisibleAgain() {
    }

    @Override
    protected void onInvisible() {
    }

}
