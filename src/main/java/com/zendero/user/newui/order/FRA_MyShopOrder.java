/*
 * Shows one state's shop orders as a paged list with pull-to-refresh and load-more. Every refresh
 * or load-more goes through loadData. loadData checks login and network, sets currentPage and
 * hasNextPage, then asks the presenter for pageSize items, and the presenter answers through the
 * OrganizationOrderView callbacks. showPersonOrders posts the total count on the event bus for
 * page 1 and passes the records to handleOrderList, which chooses between the empty view, the
 * no-more footer and filling the adapter. Becoming visible, first or again, reloads from page 1.
 */
package com.zendero.user.newui.order;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.base.BaseFragment;
import com.zendero.framework.library.common.log.Logger;
import com.zendero.framework.library.common.util.PreferenceHelper;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.event.ActivityPayload;
import com.zendero.framework.library.netstatus.NetStatusHelper;
import com.zendero.user.MyApplication;
import com.zendero.user.R;
import com.zendero.user.adapter.ADA_ShopOrderList;
import com.zendero.user.bean.EventMessage;
import com.zendero.user.bean.OrderEntity;
import com.zendero.user.bean.OrganizationOrderEntity;
import com.zendero.user.bean.PersonOrderDataEntity;
import com.zendero.user.db.manager.PageCacheManager;
import com.zendero.user.dialog.DIA_Alert;
import com.zendero.user.callback2.SevenFieldCallback;
import com.zendero.user.presenter.impl.PersonOrderPresenter;
import com.zendero.user.util.AppConstants;
import com.zendero.framework.library.common.util.DisplayUtil;
import com.zendero.user.view.OrganizationOrderView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class FRA_MyShopOrder extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener, OrganizationOrderView {

    @Bind(R.id.order_list_view)     LuRecyclerView mRecyclerView;
    @Bind(R.id.order_list_swipe_layout) SwipeRefreshLayout mSwipeRefreshLayout;

    private static final String stateKey = "state";
    /**
     * Number of items asked for per request, and the count passed to refreshComplete.
     */
    private static final int pageSize = 10;
    public static final String finishActKey = "is_frinish_act_myorder";

    private LuRecyclerViewAdapter recyclerAdapter;
    private PreferenceHelper preferenceHelper;
    private OrganizationOrderEntity organizationOrder;
    private List<OrganizationOrderEntity> organizationOrders;
    /**
     * Cleared when a later page comes back empty; set back to true on every pull refresh.
     */
    private boolean hasNextPage = true;

    /**
     * Sort order sent with every request; nothing here changes it from 0.
     */
    private int sortType = 0;
    private boolean isLoading;
    /**
     * Order state read from the arguments; it is sent with each request and in the page-1 count
     * event.
     */
    private int orderState;

    private OrderEntity selectedOrder;
    private int pendingCount;
    /**
     * 1-based number of the page last requested.
     */
    private int currentPage = 1;

    /**
     * Presenter that sends its results back to this fragment through the OrganizationOrderView
     * callbacks.
     */
    private SevenFieldCallback orderPresenter = new PersonOrderPresenter(mContext, this);

    private boolean isFirstLoad = true;
    private ADA_ShopOrderList shopOrderAdapter = null;
    private com.zendero.user.db.manager.PageCacheManager pageCacheManager;

    private String lastText;
    private int lastCode;
    private String lastKey;
    /**
     * 整单列表
     */
    private List<PersonOrderDataEntity.RecordsBean> records = new ArrayList<>();

    /**
     * Both visibility callbacks reload from page 1 with the refresh spinner shown.
     */
    @Override
    protected void onFirstVisible() {
        loadData(true, true);
    }

    @Override
    protected void onVisibleAgain() {
        loadData(true, true);
    }

    @Override
    protected void onInvisible() {

    }

    @Override
    protected View getStatusTargetView() {
        return mSwipeRefreshLayout;
    }

    @Override
    public void onApiError(ApiError apiError) {
        // A null error, or one without a message, is dropped with no toast. The loading indicators
        // are left as they are in both cases.
        if(null != apiError && null != apiError.getMessage()){
            ToastUtil.show(getActivity() , apiError.getMessage() , false);
        }
    }

    @Override
    public void onRequestError(String error){
        // Request failures replace the list with the error state.
        showErrorView(error);
    }

    @Override
    public void showPersonOrders(PersonOrderDataEntity entity, boolean isRefresh) {

        if (mRecyclerView != null) {
            mRecyclerView.setVisibility(View.VISIBLE);
            if (entity != null ) {
                // Only page 1 posts a code-7 payload with the total and this fragment's state, so
                // later pages don't send the count again.
                if (currentPage == 1) {
                    EventMessage eventMessage = new EventMessage();
                    eventMessage.setCount(entity.getTotal());
                    eventMessage.setState(orderState);
                    Logger.e("11111111111111111111111111111111");
                    ActivityPayload activityPayload = new ActivityPayload<>(7, eventMessage);
                    EventBus.getDefault().post(activityPayload);
                }
                // isRefresh comes from the presenter's callback and goes on to the adapter with
                // the records.
                handleOrderList(isRefresh , entity.getRecords());
            } else {//count = 0
                // A null entity on a later page only ends paging. On page 1 it shows the empty
                // illustration and removes the list from layout.
                if (currentPage != 1) {
                    setNoMoreData();
                    return;
                }
                showEmptyState(R.drawable.bg_my_order_empty, mContext.getResources().getString(R.string.no_content));
                mRecyclerView.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void showOrganizationOrders(List<OrganizationOrderEntity> organizationOrders, boolean isRefresh) {
    }

    /**
     * Alert whose button closes the dialog and reloads the list; a null text is passed through
     * StringUtils.toSafeString first.
     */
    public void showErrorDialog(Context context, final String text) {
        DIA_Alert.show(context, StringUtils.toSafeString(text), getString(R.string.i_know), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                onRefresh();//会刷新
            }
        });
    }

    @Override
    protected void initViews() {
        pageCacheManager = PageCacheManager.getInstance();

        if (mSwipeRefreshLayout != null) {
            /*** 修改下拉刷新的动画位置*/
            mSwipeRefreshLayout.setProgressViewOffset(false, 0, DisplayUtil.dp2px(mContext, 30.0F));
            // Four colors cycle in the pull-to-refresh spinner.
            mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.gplus_color_1),
                    getResources().getColor(R.color.gplus_color_2),
                    getResources().getColor(R.color.gplus_color_3),
                    getResources().getColor(R.color.gplus_color_4));
            mSwipeRefreshLayout.setOnRefreshListener(this);
        }

        preferenceHelper = new PreferenceHelper(getActivity());
        Bundle bundle = getArguments();
        // The adapters are created only when arguments exist, and newInstance always sets them.
        if (bundle != null) {
            orderState = bundle.getInt(stateKey, 0);

            shopOrderAdapter = new ADA_ShopOrderList(getActivity());
            // The list view receives the wrapping LuRecyclerViewAdapter, not shopOrderAdapter
            // directly; data updates still go to shopOrderAdapter.
            recyclerAdapter = new LuRecyclerViewAdapter(shopOrderAdapter);
        }
        mRecyclerView.setAdapter(recyclerAdapter);

        LinearLayoutManager linearLayoutManager =new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // Reaching the end of the list calls onLoadMore, which loads the next page without the
        // pull spinner.
        mRecyclerView.setOnLoadMoreListener(this);

        // 设置底部加载颜色
        mRecyclerView.setFooterViewColor(R.color.colorAccent, R.color.white, R.color.bg_divider);
        // 设置底部加载文字提示
        mRecyclerView.setFooterViewHint(mContext.getResources().getString(R.string.loading_note),
                mContext.getResources().getString(R.string.no_more_note),
                mContext.getResources().getString(R.string.no_network));
    }

    /**
     * The state is the only argument. State 0 also writes the current page number to preferences
     * each time loadData runs.
     */
    public static FRA_MyShopOrder newInstance(int state) {
        FRA_MyShopOrder fragment = new FRA_MyShopOrder();
        Bundle args = new Bundle();
        args.putInt(stateKey, state);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fra_my_order;
    }

    @Override
    protected void onEventReceived(ActivityPayload activityPayload) {

    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }


    /**
     * Hides the list while keeping its space, stops the spinner and shows the empty illustration;
     * it is used when page 1 has no records.
     */
    private void showEmptyView() {
        if (mRecyclerView != null) {
            mRecyclerView.setVisibility(View.INVISIBLE);
        }
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        showEmptyState(R.drawable.bg_my_order_empty, mContext.getResources().getString(R.string.no_content));
    }

    /**
     * 错误
     *
     * @param text
     */
    private void showErrorView(final String text) {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        if (mRecyclerView != null) {
            // refreshComplete ends the list's own loading footer; it takes pageSize, not the
            // number of items received.
            mRecyclerView.refreshComplete(pageSize);
        }
        // Like the lines around it, this call runs only while the list is bound.
        if (mRecyclerView != null) {
            mRecyclerView.setVisibility(View.INVISIBLE);
        }
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // Tapping the error view shows the error text as a message and reloads from page 1.
        showErrorState(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMessage(text);
                loadData(true, true);
            }
        });
    }

    /**
     * 没有更多数据
     */
    private void setNoMoreData() {
        // mRecyclerView is used without a null check here, so this must only run while the view is
        // bound.
        mRecyclerView.setNoMore(true);
        hasNextPage = false;
    }


    /**
     * 刷新数据
     */
    private void notifyAdapterChanged() {
        shopOrderAdapter.notifyDataSetChanged();
    }


    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        loadData(true, true);
    }

    @Override
    public void onLoadMore() {
        // Load-more passes false for both flags: no spinner, and the page number moves forward
        // instead of going back to 1.
        loadData(false, false);
    }

    /**
     * The null checks let it run after the views are unbound.
     */
    private void stopLoadingIndicators() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        if (mRecyclerView != null) {
            mRecyclerView.refreshComplete(pageSize);
        }
    }

    private void loadData(final boolean isRefresh, final boolean pullRefresh) {
        // Nothing loads while logged out or offline, and any refresh spinner or loading footer
        // already shown is stopped.
        if (!MyApplication.isLogin) {
            stopLoadingIndicators();
            return;
        }
        if (!NetStatusHelper.isConnected(getActivity())) {
            stopLoadingIndicators();
            return;
        }
        // Example: a pull refresh sets currentPage to 1, and two load-mores then raise it to 3.
        // Once hasNextPage is false, the page number stays where it is and the footer shows
        // no-more, but the request below is still sent for that page.
        if (pullRefresh) {
            currentPage = 1;
            hasNextPage = true;
        } else {
            if (hasNextPage) {
                currentPage++;
            } else {
                mRecyclerView.setNoMore(true);
            }
        }
        if (mRecyclerView != null) {
            // isRefresh drives both indicators: true shows the pull spinner, and false leaves the
            // footer alone to show load-more progress.
            mRecyclerView.setRefreshing(isRefresh);
        }
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(isRefresh);
        }

        // Both branches send the same request; state 0 also records currentPage under the
        // "currentPage" preference. pullRefresh fills two of the presenter's seven fields.
        if (orderState == 0) {
            preferenceHelper.putInt("currentPage", currentPage);
            orderPresenter.onSevenFields(orderState, String.valueOf(currentPage), StringUtils.fromInt(pageSize), StringUtils.fromInt(sortType), pullRefresh, pullRefresh, AppConstants.ACCESS_TOKEN);
        } else {
            orderPresenter.onSevenFields(orderState, String.valueOf(currentPage), StringUtils.fromInt(pageSize), StringUtils.fromInt(sortType), pullRefresh, pullRefresh, AppConstants.ACCESS_TOKEN);
        }
    }

    /**
     * 处理订单列表
     */
    private void handleOrderList(boolean isRefresh, List entitys) {
        // Page 1 with null or no records shows the empty view, and a later page with an empty list
        // ends paging. Any other case, including a null list on a later page, is handed to the
        // adapter.
        if (currentPage == 1 && (entitys != null && entitys.size() == 0 || entitys == null)) {
            showEmptyView();
        } else if (currentPage != 1 && (entitys != null && entitys.size() == 0)) {
            setNoMoreData();
        } else {
            shopOrderAdapter.setData(entitys, isRefresh);
            if(isRefresh) {
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
            // Closes the footer after new rows are added; page 1 also scrolls back to the top.
            mRecyclerView.refreshComplete(pageSize);
            if (currentPage == 1) {
                mRecyclerView.scrollToPosition(0);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
