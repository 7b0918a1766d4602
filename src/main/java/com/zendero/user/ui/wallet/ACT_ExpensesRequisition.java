/*
 * Shows a paged list of expense requisitions with pull to refresh and load more. initData wires
 * the swipe layout and the LuRecyclerView, then loads the first page through the presenter's
 * onTextFlags, which takes page number, page size, a refresh flag, a second flag and the user id.
 * Results are shown through showMyExpenses, and failures are handled in onNetworkError or
 * onLoadFailed. pageNo and hasMore are shared by these paths: refresh and load failure reset
 * pageNo to 1, load more advances it, an empty later page ends paging, and an empty first page
 * swaps the list for the empty layout.
 */
package com.zendero.user.ui.wallet;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.netstatus.NetStatusHelper;
import com.zendero.framework.library.event.ActivityPayload;
import com.zendero.user.R;
import com.zendero.user.adapter.ADA_MyExpenses;
import com.zendero.user.bean.MyExpensesEntity;
import com.zendero.user.bean.MyExpensesListEntity;
import com.zendero.user.callback2.TextFlagsCallback;
import com.zendero.user.presenter.impl.MyExpensesPresenter;
import com.zendero.user.ui.mine.FRA_ExpensesRequisition;
import com.zendero.user.util.AppConstants;
import com.zendero.framework.library.common.util.DisplayUtil;
import com.zendero.user.view.MyExpensesListView;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

/**
 * ClassName ACT_ExpensesRequisition 报销申请单
 */
public class ACT_ExpensesRequisition extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, MyExpensesListView {


    @Bind(R.id.ryv_my_expenses)
    LuRecyclerView mRecyclerView;
    @Bind(R.id.swipe_layout_my_expenses)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.ll_empty_expenses)
    AutoLinearLayout llEmptyExpenses;

    private LinearLayoutManager layoutManager;
    /**
     * Cleared by markNoMore and set again by onRefresh; while it is false, loadMore sends no
     * request.
     */
    private boolean hasMore = true;
    /**
     * Filled from AppConstants.ACCESS_TOKEN in initData and sent as the last request argument.
     */
    private String userId = "";
    /**
     * One-based page sent with each request; it is read at send time, including inside retry
     * listeners.
     */
    private int pageNo = 1;
    private static final String STATE_KEY = "state";
    /**
     * Sent as a string page size and also given to refreshComplete after each filled page.
     */
    private static final int PAGE_SIZE = 20;
    private TextFlagsCallback presenter;
    private ADA_MyExpenses adapter = null;
    /**
     * Wraps adapter so LuRecyclerView can add its loading footer; change notifications go to this
     * wrapper, not to adapter.
     */
    private LuRecyclerViewAdapter wrapperAdapter = null;
    private int totalPages;

    /**
     * Returns a new fragment on each call with an empty argument Bundle already set, so the
     * fragment's getArguments is non-null.
     */
    public static FRA_ExpensesRequisition createFragment() {
        FRA_ExpensesRequisition fragment = new FRA_ExpensesRequisition();
        fragment.setArguments(new Bundle());
        return fragment;
    }


    @Override
    protected void readArguments(Bundle arguments) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_expenses_requisition;
    }

    @Override
    protected void onPayloadReceived(ActivityPayload payload) {

    }

    @Override
    protected View getContentView() {
        return mSwipeRefreshLayout;
    }

    @Override
    protected void initData() {
        setToolbarTitle(context.getString(R.string.expenses_requisition));
        // 用户id
        userId = AppConstants.ACCESS_TOKEN;
        presenter = new MyExpensesPresenter(this, this);

        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setProgressViewOffset(false, 0, DisplayUtil.dpToPx(context, 30.0F));
            mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.gplus_color_1), getResources().getColor(R.color.gplus_color_2),
                    getResources().getColor(R.color.gplus_color_3), getResources().getColor(R.color.gplus_color_4));
            mSwipeRefreshLayout.setOnRefreshListener(this);
        }
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        adapter = new ADA_MyExpenses(this);
        wrapperAdapter = new LuRecyclerViewAdapter(adapter);
        mRecyclerView.setAdapter(wrapperAdapter);
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
        mRecyclerView.setFooterViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        // The footer shows loading_note while a page loads and no_more_note after setNoMore(true);
        // the third hint is null.
        mRecyclerView.setFooterViewHint(context.getResources().getString(R.string.loading_note),
                context.getResources().getString(R.string.no_more_note), null);

        // Runs last so the presenter and both adapters exist before any result is shown.
        loadFirstPage();
    }

    @Override
    protected boolean isLoadingEnabled() {
        return false;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected boolean isTitleEnabled() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.ToolbarPosition getTitleGravity() {
        return BaseAppCompatActivity.ToolbarPosition.RIGHT;
    }

    @Override
    protected void onNetStatusChanged(NetStatusHelper.NetStatusCallback callback) {

    }

    @Override
    protected void onRetry() {

    }

    @Override
    protected boolean isNetworkCheckEnabled() {
        return false;
    }


    @Override
    public void onNetworkError(ApiError error) {
        // 刷新控件隐藏
        mSwipeRefreshLayout.setRefreshing(false);
        // A null error only stops the spinner; a non-null one shows a retry view that calls
        // loadFirstPage, which requests whatever page pageNo holds at click time.
        if (error != null) {
            showRetryView(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadFirstPage();
                }
            });
        }
    }

    @Override
    public void onRefresh() {
        // 初始页重新加载
        pageNo = 1;
        // Resetting hasMore lets load more request again after the list has reached its end.
        hasMore = true;
        mSwipeRefreshLayout.setRefreshing(true);
        mRecyclerView.setRefreshing(true);
        loadFirstPage();
    }

    private void showEmptyView() {
        mSwipeRefreshLayout.setRefreshing(false);
        // The whole swipe layout, list included, is hidden so only the empty layout shows.
        mSwipeRefreshLayout.setVisibility(View.GONE);
        llEmptyExpenses.setVisibility(View.VISIBLE);
    }

    /**
     * 初次加载状态显示
     */
    private void loadFirstPage() {
        // When offline, no request is made and requestPage(true) shows the retry view instead.
        if (NetStatusHelper.isNetworkAvailable(context)) {
            presenter.onTextFlags(String.valueOf(pageNo), StringUtils.intToString(PAGE_SIZE), true, true, userId);
        } else {
            requestPage(true);
        }
    }

    /**
     * 请求时错误状态显示
     *
     * @param refresh 是否是刷新
     */
    private void requestPage(final boolean refresh) {
        // INVISIBLE hides the list but keeps its space. The retry click sends pageNo as it stands
        // when clicked, with the refresh flag captured here.
        mRecyclerView.setVisibility(View.INVISIBLE);
        if (mSwipeRefreshLayout != null)
            mSwipeRefreshLayout.setRefreshing(false);
        showRetryView(true, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                presenter.onTextFlags(String.valueOf(pageNo), StringUtils.intToString(PAGE_SIZE), refresh, true, userId);
            }
        });

    }

    /**
     * 显示接口数据
     */
    @Override
    public void showMyExpenses(MyExpensesListEntity item, boolean refresh) {
        mRecyclerView.setVisibility(View.VISIBLE);
        if (item != null) {
            appendItems(refresh, item.list);
        } else {
            // With no response body, page 1 means there is nothing to show and a later page means
            // the list has ended.
            if (pageNo != 1) {
                markNoMore();
            } else {
                showEmptyView();
            }
        }
    }


    /**
     * @param refresh 是否是刷新
     */
    private void appendItems(boolean refresh, List<MyExpensesEntity> item) {
        // && binds tighter than ||, so this means page 1 with a null or empty list. For example,
        // page 1 with null shows the empty layout, page 3 with zero items marks no more, and any
        // non-empty list is handed to the adapter.
        if (pageNo == 1 && (item != null && item.size() == 0 || item == null)) {
            showEmptyView();
        } else if (pageNo != 1 && (item == null || item.size() == 0)) {
            markNoMore();
        } else {
            adapter.setItems(item, refresh);
            //下拉刷新
            if (refresh && mSwipeRefreshLayout != null)
                mSwipeRefreshLayout.setRefreshing(false);
            // Tells LuRecyclerView the load has finished so it can settle its loading footer.
            mRecyclerView.refreshComplete(PAGE_SIZE);
            wrapperAdapter.notifyDataSetChanged();
            // Only the first page scrolls back to the top; later pages keep the scroll position.
            if (pageNo == 1) {
                mRecyclerView.scrollToPosition(0);
            }
        }

    }

    private void markNoMore() {
        mRecyclerView.setNoMore(true);
        hasMore = false;
    }

    private void loadMore() {
        // pageNo advances before hasMore is checked, so it grows on every load-more trigger, even
        // when no request is sent, until onRefresh or onLoadFailed sets it back to 1.
        pageNo = pageNo + 1;
        if (hasMore) {
            if (NetStatusHelper.isNetworkAvailable(context)) {
                // Load more sends false for both flags, unlike the first page, which sends true
                // for both.
                presenter.onTextFlags(String.valueOf(pageNo), StringUtils.intToString(PAGE_SIZE), false, false, userId);
                mSwipeRefreshLayout.setRefreshing(false);
            } else {
                requestPage(false);
            }
        } else {
            mRecyclerView.setNoMore(true);
        }
    }

    @Override
    public void onLoadFailed(final String message) {
        // 加载失败
        pageNo = 1;
        // Any load failure resets pageNo to 1 and offers a retry with refresh true, then toasts
        // the message.
        requestPage(true);
        ToastUtil.show(context, message, false);
    }


}
