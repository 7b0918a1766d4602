/*
 * Shows a paged list of expenses with pull-to-refresh and load-more. Each request goes through the
 * presenter's onTextFlags with the page number, the page size as text, a refresh flag, a second
 * flag and the token. Results arrive in showMyExpenses, and failures arrive in showError or
 * showErrorTip. pageIndex and hasMore are the shared paging state: refreshes and visibility reset
 * to page 1, loadNextPage advances, and markNoMore stops further loads. With no network, a retry
 * view replaces the list, and its click repeats the request for whatever page is current.
 */
package com.zendero.user.ui.mine;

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
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.netstatus.NetStatusHelper;
import com.zendero.user.R;
import com.zendero.user.adapter.ADA_MyExpenses;
import com.zendero.user.bean.MyExpensesEntity;
import com.zendero.user.bean.MyExpensesListEntity;
import com.zendero.user.callback2.TextFlagsCallback;
import com.zendero.user.presenter.impl.MyExpensesPresenter;
import com.zendero.user.view.MyExpensesListView;
import com.zendero.user.util.AppConstants;
import com.zendero.framework.library.common.util.DisplayUtil;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

/**
 * 我的费用
 */
public class FRA_ExpensesRequisition extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, MyExpensesListView {
    private static final String STATE_KEY = "state";
    private TextFlagsCallback expensesController;
    /**
     * Sent with each request as text and passed to refreshComplete after each page.
     */
    private static final int PAGE_SIZE = 20;

    @Bind(R.id.ryv_my_expenses)
    LuRecyclerView mRecyclerView;
    @Bind(R.id.swipe_layout_my_expenses)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.ll_empty_expenses)
    AutoLinearLayout llEmptyExpenses;

    private int unusedCount;
    private LinearLayoutManager layoutManager;
    /**
     * Set back to true by onRefresh and set to false when a later page comes back empty or null.
     */
    private boolean hasMore = true;
    private String token = "";
    /**
     * Page 1 is the first page. Whether pageIndex equals 1 decides between the empty view and the
     * no-more footer.
     */
    private int pageIndex = 1;
    private ADA_MyExpenses expensesAdapter = null;
    private LuRecyclerViewAdapter luAdapter = null;

    /**
     * The arguments bundle stays empty, so nothing is read from it.
     */
    public static FRA_ExpensesRequisition newInstance() {
        FRA_ExpensesRequisition fragment = new FRA_ExpensesRequisition();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onFirstVisible() {
        // The same steps as onVisible, so the first display and every later one both reload from
        // page 1.
        pageIndex = 1;
        if (NetStatusHelper.isNetworkAvailable(mContext)) {
            onRefresh();
        } else {
            showRetryView(true);
        }
    }

    /**
     * 加载下一页
     */
    private void loadNextPage() {
        // Advances first, so after page 1 a load-more requests page "2" with refresh false. When
        // hasMore is false, only the no-more footer is shown.
        pageIndex++;
        if (hasMore) {
            if (NetStatusHelper.isNetworkAvailable(mContext)) {
                expensesController.onTextFlags(String.valueOf(pageIndex), StringUtils.fromInt(PAGE_SIZE), false, false, token);
                // Load-more shows its own footer, so the pull spinner is stopped here.
                mSwipeRefreshLayout.setRefreshing(false);
            } else {
                // The retry view is given refresh false, so its click requests the same later page
                // again.
                showRetryView(false);
            }
        } else {
            mRecyclerView.setNoMore(true);
        }
    }

    @Override
    protected void onVisible() {
        pageIndex = 1;
        if (NetStatusHelper.isNetworkAvailable(mContext)) {
            onRefresh();
        } else {
            showRetryView(true);
        }
    }

    @Override
    protected void onInvisible() {

    }

    @Override
    protected View getStateTargetView() {
        return mSwipeRefreshLayout;
    }

    @Override
    protected void initViews() {
        // The token is read once here. A later change to ACCESS_TOKEN is not seen by
        // this fragment's requests.
        token = AppConstants.ACCESS_TOKEN;
        expensesController = new MyExpensesPresenter(getActivity(), this);

        if (mSwipeRefreshLayout != null) {
            // Places the refresh spinner 30 dp below the top of the layout.
            mSwipeRefreshLayout.setProgressViewOffset(false, 0, DisplayUtil.dpToPx(mContext, 30.0F));
            mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.gplus_color_1),
                    getResources().getColor(R.color.gplus_color_2),
                    getResources().getColor(R.color.gplus_color_3),
                    getResources().getColor(R.color.gplus_color_4));
            mSwipeRefreshLayout.setOnRefreshListener(this);
        }
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        expensesAdapter = new ADA_MyExpenses(getActivity());
        // The wrapper adds the footer used for loading and no-more. Changes are notified through
        // luAdapter, not expensesAdapter.
        luAdapter = new LuRecyclerViewAdapter(expensesAdapter);
        mRecyclerView.setAdapter(luAdapter);
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadNextPage();
            }
        });

        mRecyclerView.setFooterViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        // Footer texts for the loading and no-more states. The third hint is left null.
        mRecyclerView.setFooterViewHint(mContext.getResources().getString(R.string.loading_note), mContext.getResources().getString(R.string.no_more_note), null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_expenses_requisition;
    }

    @Override
    protected void onEventReceived(ActivityPayload activityPayload) {

    }

    @Override
    protected boolean isBindEvents() {
        return false;
    }

    @Override
    public void showError(ApiError error) {
        // The spinner always stops, but the error view appears only for a non-null error.
        mSwipeRefreshLayout.setRefreshing(false);
        if (error != null) {
            toggleErrorView(true, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A failed first page retries through loadPage with refresh true. A later page
                    // is requested again with refresh false.
                    if (pageIndex == 1) {
                        loadPage();
                    } else {
                        expensesController.onTextFlags(String.valueOf(pageIndex), StringUtils.fromInt(PAGE_SIZE), false, true, token);
                    }
                }
            });
        }
    }

    @Override
    public void onRefresh() {
        // Resetting both fields lets a pull reload from the start after markNoMore has stopped
        // paging.
        pageIndex = 1;
        hasMore = true;
        mSwipeRefreshLayout.setRefreshing(true);
        mRecyclerView.setRefreshing(true);
        loadPage();
    }

    /**
     * Hides the whole swipe layout, not just the list. appendExpenses shows it again when data
     * arrives.
     */
    private void showEmptyView() {
        mSwipeRefreshLayout.setRefreshing(false);
        mSwipeRefreshLayout.setVisibility(View.GONE);
        llEmptyExpenses.setVisibility(View.VISIBLE);
    }

    private void loadPage() {
        if (NetStatusHelper.isNetworkAvailable(mContext)) {
            // Always sends refresh true. It is called only from onRefresh and from a page-1 retry.
            expensesController.onTextFlags(String.valueOf(pageIndex), StringUtils.fromInt(PAGE_SIZE), true, true, token);
        } else {
            showRetryView(true);
        }
    }

    private void showRetryView(final boolean refresh) {
        // INVISIBLE keeps the list's space in the layout. showMyExpenses makes it visible again.
        mRecyclerView.setVisibility(View.INVISIBLE);
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        toggleErrorView(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads pageIndex when the click happens, not when the view is shown. showErrorTip
                // resets it to 1 beforehand.
                expensesController.onTextFlags(String.valueOf(pageIndex), StringUtils.fromInt(PAGE_SIZE)
                        , refresh, true, token);
            }
        });
    }

    @Override
    public void showMyExpenses(MyExpensesListEntity entity, boolean refresh) {
        mRecyclerView.setVisibility(View.VISIBLE);
        if (entity != null) {
            appendExpenses(refresh, entity.list);
        } else {
            // A null reply ends paging on a later page and shows the empty view on page 1.
            if (pageIndex != 1) {
                markNoMore();
            } else {
                showEmptyView();
            }
        }
    }

    private void appendExpenses(boolean refresh, List<MyExpensesEntity> result) {
        // On page 1, a null or empty list shows the empty view. On a later page, an empty list
        // shows the no-more footer. Everything else goes to the adapter.
        if ((pageIndex == 1 && result != null && result.size() == 0)
                || (pageIndex == 1 && result == null)
                ) {
            showEmptyView();
        } else if (pageIndex != 1 && result != null && result.size() == 0) {
            markNoMore();
        } else {
            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
            llEmptyExpenses.setVisibility(View.GONE);
            // refresh is the flag the request carried: true from loadPage and onRefresh, false
            // from load-more.
            expensesAdapter.setData(result, refresh);

            if (refresh && mSwipeRefreshLayout != null) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
            // Ends the footer's loading state for this page.
            mRecyclerView.refreshComplete(PAGE_SIZE);
            luAdapter.notifyDataSetChanged();
            // Only a first page scrolls back to the top; later pages keep the scroll position.
            if (pageIndex == 1) {
                mRecyclerView.scrollToPosition(0);
            }
        }
    }

    private void markNoMore() {
        mRecyclerView.setNoMore(true);
        hasMore = false;
    }

    @Override
    public void showErrorTip(String errorTip) {
        // Resets paging and shows the retry view with refresh true, so the retry reloads page 1
        // before the toast explains the error.
        pageIndex = 1;
        showRetryView(true);
        ToastUtil.show(mContext, errorTip, false);
    }
}
