/*
 * Shows shop orders as pages of a ViewPager driven by a tab strip, and keeps a reference to the
 * page currently on screen. initViewsAndEvents sets up the pager adapter, links the tabs and
 * updates currentFragment whenever a page is selected. Events with code 7 and state 0 update the
 * count shown on the first tab. Back returns to the home screen's mine section when the screen was
 * opened after payment and otherwise finishes.
 */
package com.zendero.user.newui.order;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.ActivityPayload;
import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.common.log.Logger;
import com.zendero.user.MyApplication;
import com.zendero.user.R;
import com.zendero.user.adapter.ADA_MyShopOrderActivity;
import com.zendero.user.adapter.ADA_ShopOrderList;
import com.zendero.user.bean.EventMessage;
import com.zendero.user.bean.OrderEntity;
import com.zendero.user.newui.home.ACT_Home;
import com.zendero.user.widgets.PagerSlidingTabStrip;

public class ACT_MyShopOrder extends BaseActivity {


    public static final int ORDER_TAB_FIRST = 0;
    public static final int ORDER_TAB_SECOND = 1;
    private static final int PAGE_SIZE = 10;

    public static final String EXTRA_FINISH_ACT_MYORDER = "is_frinish_act_myorder";


    @Bind(R.id.order_list_view)
    LuRecyclerView mRecyclerView;
    @Bind(R.id.order_list_swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.iv_arrow_left)
    ImageView ivArrowLeft;
    @Bind(R.id.tabs)
    PagerSlidingTabStrip tabs;
    @Bind(R.id.vp_my_order)
    ViewPager vpMyOrder;
    private boolean fromPaySuccess;


    private OrderEntity selectedOrder;
    private int pendingCount;
    private String currentFilter;
    private String currentKeyword;
    private int pageCount;
    private boolean refreshing;
    private LuRecyclerViewAdapter recyclerAdapter;
    private ADA_MyShopOrderActivity pagerAdapter;
    private FRA_MyShopOrder currentFragment;



    @Override
    protected View getLoadingTargetView() {
        // The swipe-refresh layout is handed to the base class as its loading target view.
        return mSwipeRefreshLayout;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    public void showError(ApiError error) {
        // A null error is ignored; otherwise its message is shown as a toast.
        if (error != null) {
            ToastUtil.show(mContext, error.getErrorMessage(), false);
        }
    }

    @Override
    protected void initViewsAndEvents() {
        pagerAdapter = new ADA_MyShopOrderActivity(getSupportFragmentManager(), mContext);
        vpMyOrder.setAdapter(pagerAdapter);
        // Keeps one page on each side of the visible one alive.
        vpMyOrder.setOffscreenPageLimit(1);
        // Asks the adapter for the page at the current position and casts it to FRA_MyShopOrder,
        // so every page the adapter returns must be of that type.
        currentFragment = (FRA_MyShopOrder) pagerAdapter.instantiateItem(vpMyOrder, vpMyOrder.getCurrentItem());
        tabs.setViewPager(vpMyOrder);
        tabs.setIndicatorColor(mContext.getResources().getColor(R.color.color_FE8706));
        tabs.setDividerColorResource(R.color.transparent);
        tabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {


            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }


            @Override
            public void onPageSelected(int position) {
                Logger.e("position " + position);
                // Refreshes currentFragment so it refers to the page now shown.
                currentFragment = (FRA_MyShopOrder) pagerAdapter.instantiateItem(vpMyOrder, vpMyOrder.getCurrentItem());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        ivArrowLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleBack();
            }
        });
    }

    @Override
    protected boolean hasCustomTransition() {
        return false;
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void readExtras(Bundle bundle) {
        fromPaySuccess = bundle.getBoolean("isPaySuccess");
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBack();
        }
        return super.onKeyUp(keyCode, event);
    }

    private void handleBack() {
        if (fromPaySuccess) {
            ((ACT_Home) MyApplication.getInstance().getActivity(ACT_Home.class)).switchToMine();
            openActivity(ACT_Home.class);
        } else {
            finish();
        }
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.act_my_shop_order;
    }

    @Override
    protected void onEventReceived(ActivityPayload payload) {
        // Only code 7 is handled, and its data must be an EventMessage. Only state 0 updates a
        // tab, and the state also serves as the tab index: state 0 with count 3 calls
        // updateTabCount(0, "3"). Other states are only logged.
        if (payload.getCode() == 7) {
            Logger.e("state", ((EventMessage) payload.getData()).getState());
            Logger.e("count", String.valueOf(((EventMessage) payload.getData()).getCount()));
            if (((EventMessage) payload.getData()).getState() == 0) {
                tabs.updateTabCount(((EventMessage) payload.getData()).getState(), String.valueOf(((EventMessage) payload.getData()).getCount()));
            }
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    /**
     * Every reload request, whatever its tag, goes to refreshData.
     */
    @Override
    public void onReload(String tag) {
        refreshData();
    }

    @Override
    protected BaseAppCompatActivity.ToolbarPosition getToolbarPosition() {
        return null;
    }

    @Override
    protected boolean isShowToolbar() {
        return false;
    }

    private void loadData() {
    }

    private void refreshData() {
    }

    private void showNoMoreData() {
        // Tells the list there is no more data and clears hasMore to match.
        mRecyclerView.setNoMore(true);
        hasMore = false;
    }

    private void refreshAdapter() {
        orderListAdapter.notifyDataSetChanged();
    }

    private ADA_ShopOrderList orderListAdapter = null;
    private boolean hasMore = true;
    private int startPage = 0;
    private int currentPage = 1;
    private boolean autoLoad = true;


}
