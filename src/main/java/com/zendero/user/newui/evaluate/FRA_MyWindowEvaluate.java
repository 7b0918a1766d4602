/*
 * Shows a paged list of evaluations for the window whose id is read from preferences, with
 * pull-to-refresh at the top and load-more at the end of the list. Becoming visible, pulling down,
 * scrolling to the end, dismissing an alert or receiving event code 4 all lead into loadData.
 * loadData resets or advances currentPage and asks the presenter for that page. The page comes
 * back through showDishEvaluate, which hands it to showRecords, and showRecords decides between
 * the empty view, the no-more footer and updating the adapter. currentPage and hasMore carry the
 * paging position between these calls. initViewsAndEvents must have run before the first load,
 * because it creates the presenter and the adapters.
 */
package com.zendero.user.newui.evaluate;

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
import com.zendero.framework.library.event.ActivityPayload;
import com.zendero.framework.library.base.BaseFragment;
import com.zendero.framework.library.common.log.Logger;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.common.util.PreferenceHelper;
import com.zendero.framework.library.netstatus.NetStatusHelper;
import com.zendero.user.MyApplication;
import com.zendero.user.R;
import com.zendero.user.adapter.ADA_MyWindowEvaluate;
import com.zendero.user.bean.OrderEntity;
import com.zendero.user.bean.PersonOrderDataEntity;
import com.zendero.user.bean.WindowDishEvaluateBean;
import com.zendero.user.bean.WindowEvaluateBean;
import com.zendero.user.db.manager.PageCacheManager;
import com.zendero.user.dialog.DIA_Alert;
import com.zendero.user.presenter.impl.EvaluatePresenter;
import com.zendero.user.callback2.TextPairFlagCallback;
import com.zendero.user.view.WindowEvaluateCallback;
import com.zendero.framework.library.common.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 窗口评价列表页
 */
public class FRA_MyWindowEvaluate extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener,WindowEvaluateCallback {

    /**
     * Bundle key under which newInstance stores the state and initViewsAndEvents reads it back
     * into orderState.
     */
    private final
    static String ARG_STATE = "state";
    public final static String EXTRA_IS_FINISH_ACT = "is_frinish_act_myorder";
    @Bind(R.id.order_list_view)
     LuRecyclerView mRecyclerView;
    @Bind(R.id.order_list_swipe_layout)
     SwipeRefreshLayout mSwipeRefreshLayout;
    private   String windowId;
    /**
     * Taken from the arguments, or 0 when none were set, and sent as a string in every request.
     */
    private int orderState;
    private int lastPageIndex;
    private String sortOrder;
    private String remark;
    private int reservedCount;
    private OrderEntity orderEntity;
    private boolean isFirstLoad;
    /**
     * Set back to true by every reload and set to false by showNoMore, which stops loadData from
     * advancing currentPage on later load-more calls.
     */
    private boolean hasMore = true;
    private int startPage = 1;
    /**
     * 1-based page number sent with each request and also read by showRecords and showDishEvaluate
     * to tell a first page from a later one.
     */
    private int currentPage = 1;
    private   LuRecyclerViewAdapter recyclerAdapter;
    private boolean needRefresh = true;
    private   PreferenceHelper preferences;
    /**
     * Equals the "10" page size sent in loadData's request and is passed to refreshComplete when a
     * load finishes.
     */
    private static final int PAGE_SIZE = 10;
    private PageCacheManager pageCacheManager;
    private ADA_MyWindowEvaluate evaluateAdapter = null;

    /**
     * Created in initViewsAndEvents with this fragment as its view, so loadData must not run
     * before that.
     */
    private TextPairFlagCallback evaluatePresenter;
    private List<PersonOrderDataEntity.RecordsBean> records = new ArrayList<PersonOrderDataEntity.RecordsBean>();
    private int retryCount;

    public FRA_MyWindowEvaluate() {
    }

    /**
     * Each time the fragment becomes visible, the list reloads from page 1, both on the first
     * showing and on later ones.
     */
    @Override
    protected void onFirstUserVisible() {
        loadData(true, true);
    }

    @Override
    protected void onUserVisible() {
        loadData(true, true);
    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected View getLoadingTargetView() {
        return mSwipeRefreshLayout;
    }

    @Override
    public void showBusinessError(ApiError apiError) {
        if (null != apiError && null != apiError.getMsg()) {
            ToastUtil.show(getActivity(), apiError.getMsg(), false);
        }
    }

    @Override
    public void showException(String msg) {
        showError(msg);
    }

    /**
     * Dismissing the dialog calls onRefresh, so closing the alert also reloads the list from page
     * 1.
     */
    public void showAlert(Context mContext, String msg) {
        DIA_Alert.show(mContext, StringUtils.formatText(msg), getString(R.string.i_know), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                onRefresh();
            }
        });
    }

    @Override
    protected void initViewsAndEvents() {
        pageCacheManager = PageCacheManager.getInstance();
        // Both views are null-checked here, although mRecyclerView is used below without a check.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setProgressViewOffset(false, 0, DisplayUtil.dip2px(mContext, 30f));
            mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.gplus_color_1), getResources().getColor(R.color.gplus_color_2),
                    getResources().getColor(R.color.gplus_color_3), getResources().getColor(R.color.gplus_color_4));
            mSwipeRefreshLayout.setOnRefreshListener(this);
        }
        evaluatePresenter = new EvaluatePresenter(getActivity(), this);
        preferences = new PreferenceHelper (getActivity());
        windowId = preferences.getString("windowId");
        // With no arguments, orderState keeps its default of 0.
        Bundle b = getArguments();
        if (b != null) {
            orderState = b.getInt(ARG_STATE, 0);
        }
        evaluateAdapter = new ADA_MyWindowEvaluate(getActivity());
        // The library adapter wraps evaluateAdapter to supply the load-more footer, and
        // showRecords sends new data to the inner adapter.
        recyclerAdapter = new LuRecyclerViewAdapter(evaluateAdapter);
        mRecyclerView.setAdapter(recyclerAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // onLoadMore is triggered by this listener, and the hint strings below are the footer's
        // loading, no-more and no-network texts.
        mRecyclerView.setOnLoadMoreListener(this);
        mRecyclerView.setFooterViewColor(R.color.colorAccent, R.color.dark, R.color.bg_divider);
        mRecyclerView.setFooterViewHint(mContext.getResources().getString(R.string.loading_note), mContext.getResources().getString(R.string.no_more_note), mContext.getResources().getString(R.string.no_network));
    }

    /**
     * Factory that puts the state into the arguments so that initViewsAndEvents can read it
     * through ARG_STATE.
     */
    public static FRA_MyWindowEvaluate newInstance(int state) {
        FRA_MyWindowEvaluate fra_MyWindowEvaluate = new FRA_MyWindowEvaluate();
        Bundle args = new Bundle();
        args.putInt(ARG_STATE, state);
        fra_MyWindowEvaluate.setArguments(args);
        return fra_MyWindowEvaluate;
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.fra_my_window_evaluate;
    }

    @Override
    protected void onEventComing(ActivityPayload act) {
        Logger.e("倒计时结束，刷新页面");
        int action = act.getCode();
        // Only payload code 4 triggers a reload from page 1; every other code is logged and
        // ignored.
        if (action == 4) {
            loadData(true, true);
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    /**
     * Hides the list, stops the pull spinner and shows the empty drawable with the no-content
     * text.
     */
    private void showEmpty() {
            if (mRecyclerView != null) {
                mRecyclerView.setVisibility(View.INVISIBLE);
            }
            if (mSwipeRefreshLayout != null) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
            int resId = R.drawable.bg_my_order_empty;
            showEmptyView(resId, this.mContext.getResources().getString(R.string.no_content));
    }

    /**
     * Stops both spinners, ends the footer loading state and hides the list before showing the
     * error view; tapping that view shows msg and reloads from page 1.
     */
    public void showError(final String msg) {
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
        toggleShowError(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMessage(msg);
                loadData(true, true);
            }
        });
    }


    /**
     * Puts the footer into its no-more state and clears hasMore, so later load-more calls stop
     * incrementing currentPage.
     */
    private void showNoMore() {
        mRecyclerView.setNoMore(true);
        hasMore = false;
    }

    private void refreshAdapter() {
            evaluateAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        loadData(true, true);
    }

    /**
     * Called when the list scrolls to its end; it loads the next page without showing the pull
     * spinner.
     */
    @Override
    public void onLoadMore() {
        loadData(false, false);
    }

    /**
     * When the user is not logged in or there is no network, it returns before changing the page
     * or any spinner. Otherwise a reload sets currentPage to 1 and hasMore to true, and a
     * load-more adds 1 to currentPage. Example: a refresh followed by two load-more calls requests
     * pages 1, 2 and 3.
     */
    private void loadData(boolean refreshing, boolean isReRefresh) {
        if (!MyApplication.isLogin) {
            return;
        }
        if (!(NetStatusHelper.isNetworkAvailable(getActivity()))) {
            return;
        }
        if (isReRefresh) {
            currentPage = 1;
            hasMore = true;
        } else {
            if (hasMore) {
                currentPage++;
            } else {
                // When hasMore is false, currentPage stays the same and the footer is set to
                // no-more, while the request below still goes out for that page.
                mRecyclerView.setNoMore(true);
            }
        }
        // Both spinners follow the refreshing flag, so a load-more turns the pull spinner off.
        if (mRecyclerView != null) {
            mRecyclerView.setRefreshing(refreshing);
        }
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(refreshing);
        }
        switch (orderState) {
            case 0:
                orderState = 0;
                break;
            case 1:
                orderState = 1;
                break;
            case 2:
                orderState = 2;
                break;
        }
        // The request sends the window id, a fixed "1", the state, the page and a page size of
        // "10", all as strings; isReRefresh is passed along with them.
        evaluatePresenter.onSixFields(isReRefresh, windowId, "1",String.valueOf(orderState),
                    String.valueOf(currentPage), "10");
    }

    /**
     * Example: page 1 with a null or empty list shows the empty view; page 3 with an empty list
     * shows the no-more footer. Any other list is passed to the adapter with the refreshing flag,
     * and the footer's loading state is then ended.
     */
    private void showRecords(boolean refreshing, List recordsList) {
        if (currentPage == 1 && (recordsList != null && recordsList.size() == 0 || recordsList == null)) {
            showEmpty();
        } else if (currentPage != 1 && recordsList != null && recordsList.size() == 0) {
            showNoMore();
        } else {
           evaluateAdapter.updateData(recordsList, Boolean.valueOf(refreshing));
                if (refreshing) {
                    if (mSwipeRefreshLayout != null) {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                }
                mRecyclerView.refreshComplete(PAGE_SIZE);
                // Only a first page scrolls back to the top; appended pages keep the current
                // scroll position.
                if (currentPage == 1) {
                    mRecyclerView.scrollToPosition(0);
                }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showEvaluate(WindowEvaluateBean stateBean) {

    }
    @Override
    public void showDishEvaluate(WindowDishEvaluateBean orderEntity, boolean refreshing) {
        if (mRecyclerView != null) {
            mRecyclerView.setVisibility(View.VISIBLE);
            if (orderEntity != null) {
                showRecords(refreshing, orderEntity.getRecords());
            } else {
                if (currentPage != 1) {
                    showNoMore();
                } else {
                    int resId = R.drawable.bg_my_order_empty;
                    showEmptyView(resId, this.mContext.getResources().getString(R.string.no_content));
                    mRecyclerView.setVisibility(View.GONE);
                }
            }
        }
    }
}
