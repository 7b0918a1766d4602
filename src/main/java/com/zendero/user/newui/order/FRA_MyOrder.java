/*
 * Shows the signed-in user's personal orders as a paged list with pull-to-refresh and load-more.
 * Every trigger goes through loadOrders: becoming visible, a swipe, an event with code 4, a retry,
 * or a successful cancel. loadOrders resets or advances currentPage, asks dataPresenter for that
 * page and listPresenter for the order count, or shows the cached list when there is no network.
 * Results come back through the view callbacks: showPersonOrders hands records to showOrders,
 * which picks the empty view, the no-more footer or an adapter update, while showApiError rolls
 * back a page advance. A cancel goes from the adapter listener through a confirm dialog to
 * cancelPresenter, and showError or showNotice reloads on success.
 */
package com.zendero.user.newui.order;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.alibaba.fastjson.JSONArray;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.ActivityPayload;
import com.zendero.framework.library.base.BaseFragment;
import com.zendero.framework.library.common.log.Logger;
import com.zendero.framework.library.common.util.PreferenceHelper;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.netstatus.NetStatusHelper;
import com.zendero.user.MyApplication;
import com.zendero.user.R;
import com.zendero.user.adapter.ADA_OrderList;
import com.zendero.user.bean.OrderCountBean;
import com.zendero.user.bean.OrderEntity;
import com.zendero.user.bean.OrganizationOrderEntity;
import com.zendero.user.bean.PersonOrderDataEntity;
import com.zendero.user.callback2.SevenFieldCallback;
import com.zendero.user.callback2.TextCallback;
import com.zendero.user.callback2.TextPairCallbackE;
import com.zendero.user.db.entity.NewUserEntity;
import com.zendero.user.db.manager.PageCacheManager;
import com.zendero.user.dialog.DIA_Alert;
import com.zendero.user.dialog.DIA_CancelOrder;
import com.zendero.user.presenter.impl.DualRequestPresenter;
import com.zendero.user.presenter.impl.OrderCountPresenter;
import com.zendero.user.presenter.impl.PersonOrderPresenter;
import com.zendero.user.view.ErrorHintView;
import com.zendero.user.view.OrderCountView;
import com.zendero.user.view.OrganizationOrderView;
import com.zendero.user.newui.login.ACT_Login;
import com.zendero.user.util.AppConstants;
import com.zendero.framework.library.common.util.DisplayUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人我的订单列表
 */
public class FRA_MyOrder extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
                                                         OnLoadMoreListener,
                                                         OrderCountView,
                                                         OrganizationOrderView,
                                                         ErrorHintView {

    /**
     * Argument key for the state filter; newInstance writes it and initViews reads it, defaulting
     * to 0.
     */
    private static final String KEY_STATE = "state";

    /**
     * Number of orders asked for per page; the same value is also passed to refreshComplete.
     */
    private static final int PAGE_SIZE = 10;

    public static final String EXTRA_FINISH_ACT_MYORDER = "is_frinish_act_myorder";

    @Bind(R.id.order_list_view)
    LuRecyclerView             mRecyclerView;

    @Bind(R.id.order_list_swipe_layout)
    SwipeRefreshLayout         mSwipeRefreshLayout;

    private OrderEntity        selectedOrder;

    /**
     * Set to false once an empty later page or a null response marks the end; a refresh sets it
     * back to true.
     */
    private boolean            hasNextPage    = true;

    /**
     * Order type sent with both the order list request and the order count request.
     */
    private int                orderType      = 1;
    /**
     * 1-based page of the last request; reset to 1 on refresh and incremented on load-more while
     * hasNextPage holds.
     */
    private int                currentPage    = 1;

    private SevenFieldCallback dataPresenter  = new PersonOrderPresenter(mContext, this);

    private String             remark;

    private String             orderId;

    private boolean            loaded;

    private boolean            firstLoad      = true;

    /**
     * True while a load-more request has advanced currentPage and no result has arrived yet, so
     * showApiError knows to step back one page.
     */
    private boolean            pageAdvanced;

    private TextCallback       cancelPresenter;

    private ADA_OrderList      orderAdapter   = null;

    private LuRecyclerViewAdapter recyclerAdapter;
    private int  count;

    private int  position;

    private List<PersonOrderDataEntity.RecordsBean>   records        = new ArrayList<>();

    private int                state;

    private PageCacheManager   cacheManager;

    private PreferenceHelper   prefs;

    private int                userId;

    private TextPairCallbackE listPresenter = new OrderCountPresenter(mContext, this);

    /**
     * Reloads from page 1 the first time the fragment is shown.
     */
    @Override
    protected void onFirstVisible() {
        loadOrders(true, true);
    }


    /**
     * Reloads from page 1 each later time the fragment becomes visible, so returning to it
     * refetches the list.
     */
    @Override
    protected void onVisible() {
        loadOrders(true, true);
    }

    @Override
    protected void onInvisible() {

    }


    @Override
    protected View getLoadingTargetView() {
        return mSwipeRefreshLayout;
    }


    /**
     * Undoes a load-more page advance so the next load-more asks for the same page again. For
     * example, from page 2, load-more moves currentPage to 3, and an error here sets it back to 2.
     * Both indicators are stopped before any toast.
     */
    @Override
    public void showApiError(ApiError error) {
        if (pageAdvanced) {
            currentPage--;
            pageAdvanced = false;
        }
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        if (mRecyclerView != null) {
            mRecyclerView.refreshComplete(PAGE_SIZE);
        }
        // Errors without a message show no toast.
        if (error == null || error.getMessage() == null) {
            return;
        }
        ToastUtil.show(getActivity(), error.getMessage(), false);
    }

    @Override
    public void showLoadError(final String message) {
        showErrorView(message);
    }

    /**
     * Shows the message in an alert; its button dismisses the alert and reloads from page 1.
     */
    public void showRetryDialog(Context context, String message) {
        DIA_Alert.show(context, StringUtils.safe(message), getString(R.string.i_know),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        onRefresh();
                    }

                });
    }

    /**
     * Sets up the swipe indicator and reads the state argument. It wraps ADA_OrderList in a
     * LuRecyclerViewAdapter with a vertical layout and a load-more footer, and routes the
     * adapter's cancel taps to a confirm dialog.
     */
    @Override
    protected void initViews() {

        cacheManager = PageCacheManager.getInstance();
        cancelPresenter = new DualRequestPresenter(getActivity(), this);
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setProgressViewOffset(false, 0,
                    DisplayUtil.dp2px(mContext, 30.0F));
            mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(
                            R.color.gplus_color_1), getResources()
                            .getColor(R.color.gplus_color_2),
                    getResources().getColor(R.color.gplus_color_3),
                    getResources().getColor(R.color.gplus_color_4));

            mSwipeRefreshLayout.setOnRefreshListener(this);
        }

        prefs = new PreferenceHelper(getActivity());

        // Without arguments, state keeps its default of 0.
        Bundle arguments = getArguments();
        if (arguments != null) {
            state = arguments.getInt(KEY_STATE, 0);
        }

        orderAdapter = new ADA_OrderList(getActivity());
        recyclerAdapter = new LuRecyclerViewAdapter(orderAdapter);

        mRecyclerView.setAdapter(recyclerAdapter);
        LinearLayoutManager manager1 = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(manager1);

        mRecyclerView.setOnLoadMoreListener(this);
        mRecyclerView.setFooterViewColor(R.color.colorAccent, R.color.dark, R.color.bg_divider);
        mRecyclerView.setFooterViewHint(mContext.getResources().getString(R.string.loading_note), mContext.getResources().getString(R.string.no_more_note),
                mContext.getResources().getString(R.string.no_network));

        // Confirming the dialog calls cancelOrder with the tapped order's id and type; the other
        // button only dismisses it.
        orderAdapter.setListener(new ADA_OrderList.CancelOrderListener() {
            @Override
            public void onCancelOrder(final String orderId, final int type) {
                DIA_CancelOrder.showConfirmCancel(getActivity(), "温馨提示", getString(R.string.cancel_order_confirm),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                cancelOrder(orderId, type);
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
            }
        });
    }

    /**
     * Stores the state filter in the fragment's arguments, so the value is still there if the
     * framework recreates the fragment.
     */
    public static FRA_MyOrder newInstance(final int state) {
        FRA_MyOrder fragment = new FRA_MyOrder();
        Bundle arguments = new Bundle();
        arguments.putInt(KEY_STATE, state);
        fragment.setArguments(arguments);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fra_my_order;
    }


    @Override
    protected void handleEvent(ActivityPayload event) {

        Logger.e("倒计时结束，刷新页面");

        // Only payloads with code 4 trigger a reload from page 1; the log line runs for every
        // event.
        if (event.getCode() == 4) {
            loadOrders(true,true);
        }


    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * Hides the list and stops the swipe indicator before showing the empty hint.
     */
    private void showEmptyView() {
        if (mRecyclerView != null) {
            mRecyclerView.setVisibility(View.INVISIBLE);
        }
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        showEmptyHint(R.drawable.bg_my_order_empty, mContext.getResources().getString(R.string.no_content));
    }

    /**
     * Stops both indicators, hides the list and shows a network error view. Its retry calls
     * onRetry with the original message and then reloads page 1.
     */
    private void showErrorView(final String message) {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        if (mRecyclerView != null) {
            mRecyclerView.refreshComplete(PAGE_SIZE);
            mRecyclerView.setVisibility(View.INVISIBLE);
        }
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        showNetworkError(true, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRetry(message);
                loadOrders(true, true);
            }
        });
    }

    /**
     * After this, load-more calls leave currentPage unchanged until a refresh sets hasNextPage
     * back to true.
     */
    private void markNoMore() {
        mRecyclerView.setNoMore(true);
        hasNextPage = false;
    }

    private void refreshAdapter() {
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
     * animated drives both refresh indicators, and refresh chooses between page 1 and the next
     * page. Nothing happens when the user is not logged in. Online, it sends the order request and
     * then the count request; offline, it shows the cached list.
     */
    private void loadOrders(boolean animated, final boolean refresh) {

        if (!MyApplication.isLogin) {
            return;
        }
        if (NetStatusHelper.isNetworkAvailable(getActivity())) {
            // Computed before currentPage changes: true only when this call advances the page,
            // which means load-more with hasNextPage true.
            pageAdvanced = !refresh && hasNextPage;
            if (refresh) {
                currentPage = 1;
                hasNextPage = true;
            } else {
                if (hasNextPage) {
                    currentPage++;
                } else {
                    // At the end of the list currentPage is not advanced, so the request below
                    // asks for the current page again.
                    mRecyclerView.setNoMore(true);
                }
            }

            if (mRecyclerView != null)
                mRecyclerView.setRefreshing(animated);
            if (mSwipeRefreshLayout != null)
                mSwipeRefreshLayout.setRefreshing(animated);

            switch (state) {
                case 0:
                    state= 0;
                    break;
                case 1:
                    state=1;
                    break;
                case 2:
                    state=2;
                    break;
                case 3:
                    state=3;
                    break;
                default:
                    break;
            }
            // Stores the page being requested in preferences under the key currentPage.
            prefs.put("currentPage", currentPage);
            // The refresh flag is passed twice. Results come back through showPersonOrders or the
            // error callbacks.
            dataPresenter.onSevenFields(state, String.valueOf(currentPage), StringUtils.valueOf(PAGE_SIZE), StringUtils.valueOf(orderType), refresh, refresh, AppConstants.ACCESS_TOKEN);

            // userId keeps its previous value, 0 at first, when no local user is stored.
            NewUserEntity entity = ACT_Login.getLocalUserEntity();
            if (entity != null) {
                userId = entity.getUser_id();
            }

            // The count result comes back through showOrderCount.
            listPresenter.onTextPair(String.valueOf(userId),String.valueOf(orderType));
        } else {
            // Every state reads the same cache key, and the cached records are shown with refresh
            // false against the current page.
            switch (state) {
                default:
                    if (cacheManager.getCacheData("personal_order_list") != null) {
                        showOrders(false, JSONArray.parseArray(cacheManager.getCacheData("personal_order_list").getJsonData(), PersonOrderDataEntity.RecordsBean.class));
                    }
                    break;
            }
        }

    }

    /**
     * Chooses one of three outcomes from currentPage and the list. On page 1 a null or empty list
     * shows the empty view; on a later page an empty list marks the end; otherwise the list is
     * cached and handed to the adapter. For example, load-more to page 3 that returns 0 records
     * calls markNoMore, while page 1 with 4 records updates the adapter and scrolls to the top.
     */
    private void showOrders(boolean refresh, List orders) {
        if ((currentPage == 1) && ((orders != null && orders.size() == 0) || (orders == null))) {
            showEmptyView();

        } else if (currentPage != 1 && orders != null && orders.size() == 0) {
            markNoMore();
        } else {
            cacheManager.setPersonalOrderListCache(orders);
            orderAdapter.updateData(orders, refresh);
            if (refresh && mSwipeRefreshLayout != null) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
            mRecyclerView.refreshComplete(PAGE_SIZE);
            if (currentPage == 1) {
                mRecyclerView.scrollToPosition(0);
            }
        }
    }


    /**
     * Any response clears pageAdvanced. A null data object on page 1 shows the empty hint and
     * removes the list from layout, and on a later page it marks the end. Nothing happens once the
     * views are unbound.
     */
    @Override
    public void showPersonOrders(PersonOrderDataEntity data, boolean refresh) {

        pageAdvanced = false;
        if (mRecyclerView != null) {
            mRecyclerView.setVisibility(View.VISIBLE);
            /*
             * 防止NullPointException
             */
            if (data != null) {
                showOrders(refresh, data.getRecords());
            } else {
                if (currentPage != 1) {
                    markNoMore();
                } else {
                    showEmptyHint(R.drawable.bg_my_order_empty, mContext.getResources().getString(R.string.no_content));
                    mRecyclerView.setVisibility(View.GONE);
                }
            }
        }

    }

    @Override
    public void showOrganizationOrders(List<OrganizationOrderEntity> orders, boolean refresh) {
    }

    /**
     * Type 0 goes to onText and any other type to onTextError; both receive the order id.
     */
    private void cancelOrder(String orderId, int type) {
        if (type == 0) {
            cancelPresenter.onText(orderId);
        } else {
            cancelPresenter.onTextError(orderId);
        }
    }

    /**
     * Result of a cancel request. The string true means the order was cancelled, which shows a
     * toast and reloads page 1; any other value is ignored.
     */
    @Override
    public void showError(String string) {
        if ("true".equals(string)) {
            ToastUtil.show(getActivity(), "订单取消成功！", false);
            loadOrders(true, true);
        }
    }

    /**
     * Same handling as showError for the other cancel callback: only true shows the toast and
     * reloads.
     */
    @Override
    public void showNotice(String string) {
        if ("true".equals(string)) {
            ToastUtil.show(getActivity(), "订单取消成功！", false);
            loadOrders(true, true);
        }
    }

    /**
     * Stops the adapter's countdowns so they do not keep running after the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
       orderAdapter.cancelCountDowns();
    }

    /**
     * Receives the result of the count request sent at the end of loadOrders.
     */
    @Override
    public void showOrderCount(OrderCountBean bean) {

        // Post the order count to event subscribers
        ActivityPayload payload = new ActivityPayload(6,bean);
        EventBus.getDefault().post(payload);

    }



}
