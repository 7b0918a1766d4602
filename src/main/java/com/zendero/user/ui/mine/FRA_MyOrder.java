/*
 * Shows one tab of the user's order list as a paged, pull-to-refresh list and lets the user cancel
 * an order from it. The tab index given to newInstance picks a status filter. Visibility changes,
 * pull-down, the alert dialog, the retry button and order notification events reload page 1, while
 * reaching the list footer asks for the next page. Requests go through orderPresenter, and the
 * view callbacks fill the adapter or show the empty, no-more or network-error state. A row click
 * stores that row's position and entity, which the later cancel steps read to send the request and
 * then remove or re-sort that row.
 */
package com.zendero.user.ui.mine;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.manager.ActivityStack;
import com.zendero.framework.library.base.BaseFragment;
import com.zendero.framework.library.event.ActivityPayload;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.user.MyApplication;
import com.zendero.user.R;
import com.zendero.user.adapter.ADA_OrderListRcyclerView;
import com.zendero.user.bean.NotifyEntity;
import com.zendero.user.bean.OrderEntity;
import com.zendero.user.bean.OrganizationOrderEntity;
import com.zendero.user.bean.PersonOrderDataEntity;
import com.zendero.user.dialog.CancelReasonDialog;
import com.zendero.user.dialog.ConfirmDialog;
import com.zendero.user.dialog.DIA_Alert;
import com.zendero.user.callback2.SevenFieldCallback;
import com.zendero.user.presenter.impl.LoginPresenter;
import com.zendero.user.presenter.impl.PersonOrderPresenter;
import com.zendero.user.util.ActivityNavigator;
import com.zendero.user.util.AppConstants;
import com.zendero.framework.library.common.util.DisplayUtil;
import com.zendero.user.view.OrganizationOrderView;
import com.zendero.user.view.TextListView;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.Collections;
import java.util.List;

public class FRA_MyOrder extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener, OrganizationOrderView, TextListView {


    /**
     * Argument key under which newInstance stores the tab index that initViews reads back.
     */
    private static final String STATE_KEY = "state";
    /**
     * Page size sent with each request, and also compared against row counts to decide whether
     * more pages may exist.
     */
    private static final int PAGE_SIZE = 20;
    public static final String FINISH_ACT_KEY = "is_frinish_act_myorder";
    /**
     * Tab index from the arguments. Tabs 0 and 2 also decide what a successful cancel does, and
     * tab 1 is not refreshed on notification events.
     */
    private int orderState;
    /**
     * Comma-separated status list sent as the filter; it stays null when there are no arguments or
     * the index is not 0 to 2.
     */
    private String statusFilter;
    @Bind(R.id.order_list_view)
    LuRecyclerView mRecyclerView;
    @Bind(R.id.order_list_swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private String orderId;
    /**
     * Row position and entity of the last clicked order; the reason dialog and showOrderCancelled
     * read them, so a row must be clicked before a cancel result is handled.
     */
    private int position;
    private OrderEntity selectedOrder;
    private boolean loading;
    /**
     * Paging cursor: pageIndex starts at 1, and every pull-down resets it to 1 and sets hasMore
     * back to true; markNoMore clears hasMore.
     */
    private boolean hasMore = true;
    private int pageIndex = 1;
    private SevenFieldCallback orderPresenter = new PersonOrderPresenter(mContext, this);
    private LoginPresenter cancelPresenter = new LoginPresenter(mContext, this);
    /**
     * Decides what a successful cancel does. When true the row is removed, and when false it stays
     * in place marked as status 3. showCancelReasons sets it from orderState before the result
     * arrives.
     */
    private boolean removeOnCancel = true;
    private ADA_OrderListRcyclerView orderAdapter = null;

    /**
     * Both the first showing and each later return to visibility reload from page 1 with the
     * spinners on.
     */
    @Override
    protected void onFirstVisible() {
        loadOrders(true, true);
    }

    @Override
    protected void onVisible() {
        loadOrders(true, true);
    }

    @Override
    protected void onInvisible() {

    }

    @Override
    protected View getTargetView() {
        return mSwipeRefreshLayout;
    }

    @Override
    protected void onBusEvent(ActivityPayload busEvent) {

    }

    /**
     * Codes in the listed group get a modal alert whose dismissal reloads the list; any other
     * code, including a null one read as empty, only toasts the message. A null error is ignored.
     */
    @Override
    public void onApiError(ApiError apiError) {
        if (apiError != null) {
            switch (StringUtils.nullToEmpty(apiError.getCode())) {
                case "620":
                case "621":
                case "622":
                case "623":
                case "626":
                case "627":
                case "628":
                    showAlert(mContext,apiError.getMessage());
                    break;
                default:
                    ToastUtil.show(mContext, apiError.getMessage(), false);
                    break;
            }
        }
    }

    @Override
    public void onNetworkError(String s) {
        showNetworkError();
    }

    /**
     * Shows the message with a single acknowledge button; dismissing it reloads page 1 through
     * onRefresh.
     */
    public void showAlert(Context context,String content){
        DIA_Alert.show(context, StringUtils.nullToEmpty(content),getString(R.string.i_know), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                onRefresh();
            }
        });
    }
    @Override
    protected void initViews() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setProgressViewOffset(false, 0, DisplayUtil.dp2px(mContext, 30.0f));
            mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.gplus_color_1),
                    getResources().getColor(R.color.gplus_color_2),
                    getResources().getColor(R.color.gplus_color_3),
                    getResources().getColor(R.color.gplus_color_4));
            mSwipeRefreshLayout.setOnRefreshListener(this);
        }
        orderAdapter = new ADA_OrderListRcyclerView(mContext);
        // The list adapter is wrapped in LuRecyclerViewAdapter before it is set, while
        // orderAdapter stays the holder of the data that the callbacks below read and edit.
        LuRecyclerViewAdapter lAdapter = new LuRecyclerViewAdapter(orderAdapter);
        mRecyclerView.setAdapter(lAdapter);
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setOnLoadMoreListener(this);
        mRecyclerView.setFooterViewColor(R.color.colorAccent, R.color.dark, R.color.bg_divider);
        // Footer texts for loading, for no more pages and for no network.
        mRecyclerView.setFooterViewHint(mContext.getResources().getString(R.string.loading_note), mContext.getResources().getString(R.string.no_more_note),
                mContext.getResources().getString(R.string.no_network));
        Bundle args = getArguments();
        // Without arguments orderState keeps 0, but no filter is applied, so statusFilter stays
        // null.
        if (args != null) {
            orderState = args.getInt(STATE_KEY, 0);
            applyStateFilter(orderState);
        }
        orderAdapter.setListener(new ADA_OrderListRcyclerView.OrderClickListener() {
            @Override
            public void onOrderClick(int pos, OrderEntity entity) {
                position = pos;
                selectedOrder = entity;
                // Orders with a non-empty apply id need a confirmation first: the positive button
                // keeps the order, and only the negative button goes on to start the cancel flow.
                if (selectedOrder != null) {
                    if (!TextUtils.isEmpty(selectedOrder.getApply_id())){
                        ConfirmDialog.ConfirmBuilder builder = new ConfirmDialog.ConfirmBuilder(mContext);
                        builder.setTitle(mContext.getString(R.string.cancel_apply_hint));
                        builder.setPositiveButton(mContext.getString(R.string.not_cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.setNegativeButton(mContext.getString(R.string.continue_cancle), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                cancelPresenter.onShareStart();
                            }
                        });
                        builder.create().show();
                    }else {
                        cancelPresenter.onShareStart();
                    }
                }
            }
        });
    }

    /**
     * 订单状态改变时，刷新数据
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onReceiveOrder(NotifyEntity entity) {
        // Refreshes only while the app is in the foreground and this is not tab 1; a null event is
        // ignored.
        if (entity != null && !ActivityStack.isInBackground(mContext)) {
            if (orderState != 1) {
                onRefresh();
            }
        }
    }

    /**
     * Puts the tab index into the fragment arguments, where initViews reads it to pick the status
     * filter.
     */
    public static FRA_MyOrder newInstance(int state) {
        FRA_MyOrder f = new FRA_MyOrder();
        Bundle args = new Bundle();
        args.putInt(STATE_KEY, state);
        f.setArguments(args);
        return f;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fra_my_order;
    }


    @Override
    protected boolean useEventBus() {
        return true;
    }


    /**
     * Maps the tab index to the status filter: 0 sends several statuses, 1 sends one, and 2 sends
     * an empty filter; any other index leaves the previous value unchanged.
     */
    private void applyStateFilter(int state) {
        switch (state) {
            case 0:
                statusFilter = "0,1,4,8,9";
                break;
            case 1:
                statusFilter = "2";
                break;
            case 2:
                statusFilter = "";
                break;
        }
    }


    /**
     * Hides the list, stops the pull-down spinner and shows the empty placeholder, whose button
     * opens the home ordering screen.
     */
    private void showEmptyView() {
        if (mRecyclerView != null) {
            mRecyclerView.setVisibility(View.INVISIBLE);
        }
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }

        toggleEmpty(true, R.drawable.bg_my_order_empty, mContext.getResources().getString(R.string.no_order_notification), mContext.getResources().getString(R.string.go_order), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityNavigator.openHomeOrderDefault(mContext);
            }
        });
    }

    /**
     * Stops the loading indicators and tells the list footer the page is done before the list is
     * swapped for the error view; its retry button shows the loading state and reloads from page
     * 1.
     */
    private void showNetworkError() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        if (mRecyclerView != null) {
            mRecyclerView.refreshComplete(PAGE_SIZE);
        }
        mRecyclerView.setVisibility(View.INVISIBLE);
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        toggleNetworkError(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading(null);
                loadOrders(true, true);
            }
        });
    }

    /**
     * Shows the no-more footer and stops further page increments until the next pull-down sets
     * hasMore again.
     */
    private void markNoMore() {
        mRecyclerView.setNoMore(true);
        hasMore = false;
    }

    /**
     * Re-sorts the data list in place by the natural order of its elements and redraws every row,
     * because any position may have moved.
     */
    private void sortOrders() {
        Collections.sort(orderAdapter.getDataList());
        orderAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        loadOrders(true, true);
    }

    @Override
    public void onLoadMore() {
        loadOrders(false, false);
    }

    /**
     * Runs only when logged in. A pullDown restarts at page 1; otherwise the page advances while
     * hasMore holds, so after page 2 a load-more asks for page 3. showRootView turns both spinners
     * on or off.
     */
    private void loadOrders(boolean showRootView, boolean pullDown) {

        if (MyApplication.isLogin) {
            if (pullDown) {
                pageIndex = 1;
                hasMore = true;
            } else {
                if (hasMore) {
                    pageIndex++;
                } else {
                    mRecyclerView.setNoMore(true);
                }
            }
            if (mRecyclerView != null) {
                mRecyclerView.setRefreshing(showRootView);
            }
            if (mSwipeRefreshLayout != null) {
                mSwipeRefreshLayout.setRefreshing(showRootView);
            }
            // Page number and size are sent as strings with the current filter; pullDown is passed
            // in two positions.
            orderPresenter.onSevenFields(0, String.valueOf(pageIndex), StringUtils.valueOf(PAGE_SIZE), statusFilter,pullDown,pullDown,AppConstants.ACCESS_TOKEN);
        }
    }

    @Override
    public void showPersonOrders(PersonOrderDataEntity result,boolean showRootView) {

    }

    @Override
    public void showOrganizationOrders(List<OrganizationOrderEntity> list,boolean showRootView) {

    }
    /**
     * Page 1 with a null or empty list shows the empty view, and an empty later page marks the
     * end. Otherwise the entities are added to the adapter, the spinner stops, the footer is told
     * a page of PAGE_SIZE finished, and page 1 scrolls back to the top.
     */
    private void showOrders(boolean showRootView,List<OrderEntity> entities) {
        if (pageIndex == 1 && (entities != null && entities.size() == 0 || entities == null)) {
            showEmptyView();
        } else if (pageIndex != 1 && entities != null && entities.size() == 0) {
            markNoMore();
        } else {
            orderAdapter.addData(entities,showRootView);
            if (showRootView && mSwipeRefreshLayout != null) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
            mRecyclerView.refreshComplete(PAGE_SIZE);
            if (pageIndex == 1) {
                mRecyclerView.scrollToPosition(0);
            }
        }
    }

    /**
     * Uses the position stored at click time. In remove mode the row is deleted: with 0 rows left
     * the empty view shows, with exactly 19 left (a full page of 20 minus the removed row) the
     * next page is requested, and with fewer the footer shows no more. Each of those returns skips
     * the success toast. In keep mode the row gets status 3 and the current time, and sortOrders
     * moves it to its new place.
     */
    @Override
    public void showOrderCancelled(String result) {
        if (removeOnCancel) {
            orderAdapter.getDataList().remove(position);
            orderAdapter.notifyItemRemoved(position);
            if (orderAdapter.getItemCount() == 0) {
                showEmptyView();
                return;
            }
            int itemCount = orderAdapter.getItemCount();
            if (itemCount + 1 == PAGE_SIZE) {
                onLoadMore();
                return;
            }
            if (itemCount < PAGE_SIZE) {
                mRecyclerView.setNoMore(true);
                return;
            }
        } else {
            OrderEntity entity = (OrderEntity) orderAdapter.getDataList().get(position);
            entity.time = System.currentTimeMillis();
            entity.order_status = 3;
            orderAdapter.getDataList().set(position, entity);
            sortOrders();
        }
        ToastUtil.show(mContext, mContext.getString(R.string.cancel_success), false);
    }

    @Override
    public void showCancelReasons(List<String> list) {
        // A null or empty reason list shows no dialog, so no cancel request is sent.
        if (list != null && list.size() > 0) {
            CancelReasonDialog dialog = new CancelReasonDialog(mContext, list, new CancelReasonDialog.OnReasonSelectedListener() {
                @Override
                public void onReasonSelected(String reason) {
                    orderId = selectedOrder.getId();
                    int status = selectedOrder.order_status;
                    // Sends the order's current status, its id, the target status 3, the token and
                    // the chosen reason. Tab 1 leaves removeOnCancel as it was.
                    cancelPresenter.onShare(StringUtils.valueOf(status), orderId, StringUtils.valueOf(3), AppConstants.ACCESS_TOKEN, reason);
                    if (orderState == 2) {
                        removeOnCancel = false;
                    } else if (orderState == 0) {
                        removeOnCancel = true;
                    }
                }
            });
            dialog.createBottomDialog().show();
        }
    }
}
