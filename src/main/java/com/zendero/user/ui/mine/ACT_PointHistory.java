/*
 * Shows the user's points total and a paged list of point records. initViewsAndEvents sets up the
 * swipe layout, the list and a presenter, then asks for page 1. Every request is an
 * AccountFlowReqEntity with type 2 that carries pageIndex, pageSize and an isSwipeRefresh flag.
 * Data comes back through showItem into handleWalletInfo and renderWalletInfo, and failures arrive
 * through onFailure or onApiError. pageIndex, hasMore and requestEntity are shared by
 * pull-to-refresh, load-more, retry and onResume, and renderWalletInfo passes the flag of the
 * latest request to the adapter.
 */
package com.zendero.user.ui.mine;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.ActivityPayload;
import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.netstatus.NetStatusHelper;
import com.zendero.framework.library.widgets.ESwipeRefreshLayout;
import com.zendero.user.R;
import com.zendero.user.adapter.ADA_PointHistory;
import com.zendero.user.bean.AccountFlowReqEntity;
import com.zendero.user.bean.WalletInfoEntity;
import com.zendero.user.callback2.ListCallback;
import com.zendero.user.presenter.impl.AccountFlowPresenter2;
import com.zendero.user.util.AppConstants;
import com.zendero.framework.library.common.util.DisplayUtil;
import com.zendero.user.view.GenericItemCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Package: com.zendero.user.ui.mine.
 * Description 积分历史.
 */
public class ACT_PointHistory extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener, GenericItemCallback {
    @Bind(R.id.swipe_content)
    ESwipeRefreshLayout mSwipeRefreshLayout;

    @Bind(R.id.recyclerview)
    LuRecyclerView mRecyclerView;

    /**
     * Handed to the adapter once, at creation; this activity never changes it afterwards, since
     * later rows go through adapter.setData.
     */
    private ArrayList<WalletInfoEntity.ConsumeDetailEntity> consumeDetails = new ArrayList<>();
    private ADA_PointHistory adapter;
    private LuRecyclerViewAdapter luAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Sent with every request and also passed to refreshComplete.
     */
    private int pageSize = 20;
    /**
     * Page 1 is the first page. onRefresh, onResume and onFailure reset it to 1, and onLoadMore is
     * the only place that raises it.
     */
    private int pageIndex = 1;
    /**
     * Cleared only by showNoMore and set back to true by onRefresh and onResume; while it is
     * false, onLoadMore just marks the list as having no more.
     */
    private boolean hasMore = true;
    /**
     * Rebuilt for each request. onResume treats a non-null value as proof that the first request
     * was already sent.
     */
    private AccountFlowReqEntity requestEntity;

    @Bind(R.id.tv_wallet_money)
    TextView tvWalletMoney;
    @Bind(R.id.tv_money_type)
    TextView tvMoneyType;
    @Bind(R.id.ll_empty_layout)
    LinearLayout llEmptyLayout;
    @Bind(R.id.ll_content)
    LinearLayout llContentLayout;

    private ListCallback walletPresenter;

    private String integralText;//积分

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle args) {
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.act_point_history_empty;
    }

    @Override
    protected void onEventComing(ActivityPayload payload) {

    }

    @Override
    protected View getLoadingTargetView() {
        return mSwipeRefreshLayout;
    }

    @Override
    protected void initViewsAndEvents() {
        setTitleText(getString(R.string.mint_point_title));

        // This activity is passed in as the presenter's callback.
        walletPresenter = new AccountFlowPresenter2(mContext, this);

        if (null != mSwipeRefreshLayout) {
            // The spinner starts at offset 0 and ends 30dp down, converted to pixels for the
            // screen's density.
            mSwipeRefreshLayout.setProgressViewOffset(false, 0, DisplayUtil.dp2px(mContext, 30.0F));
            mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.gplus_color_1), getResources()
                            .getColor(R.color.gplus_color_2),
                    getResources().getColor(R.color.gplus_color_3),
                    getResources().getColor(R.color.gplus_color_4));
            mSwipeRefreshLayout.setOnRefreshListener(this);
        }

        adapter = new ADA_PointHistory(mContext, consumeDetails);
        // The wrapper lets LuRecyclerView add its footer, so luAdapter, not adapter, is the one
        // notified after new rows.
        luAdapter = new LuRecyclerViewAdapter(adapter);
        mRecyclerView.setAdapter(luAdapter);
        mRecyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setOnLoadMoreListener(this);
        mRecyclerView.setFooterViewColor(R.color.colorAccent, R.color.dark, R.color.bg_divider);
        mRecyclerView.setFooterViewHint(mContext.getResources().getString(R.string.loading_note),
                mContext.getResources().getString(R.string
                        .no_more_note), mContext.getResources().getString(R.string.no_network));

        // First load: isSwipeRefresh true, page 1, 20 rows.
        requestEntity = new AccountFlowReqEntity(true, pageIndex, pageSize, AppConstants.ACCESS_TOKEN);
        requestEntity.type = 2;
        walletPresenter.onList(requestEntity);
    }

    @Override
    protected void onNetworkConnected(NetStatusHelper.NetStatusCallback netStatusCallback) {

    }

    @Override
    protected void onNetworkDisconnected() {

    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    public void onApiError(ApiError apiError) {
        // Only shows a toast; paging state and refresh indicators are left as they are.
        ToastUtil.show(mContext, mContext.getResources().getString(R.string.server_exception), false);
    }

    @Override
    public void onFailure(String errorMessage) {
        // Resetting to page 1 makes the retry button ask for the first page, with isSwipeRefresh
        // true.
        pageIndex = 1;
        showRetry(true);
    }

    @Override
    public void showItem(Object obj) {
        // Assumes a WalletInfoEntity or null; handleWalletInfo treats null as no data.
        handleWalletInfo((WalletInfoEntity) obj);
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        hasMore = true;
        mSwipeRefreshLayout.setRefreshing(true);
        mRecyclerView.setRefreshing(true);
        reloadData();
    }

    @Override
    public void onLoadMore() {
        // With network, it asks for the next page with isSwipeRefresh false. For example, after
        // page 1 the first load-more requests page 2.
        if (hasMore) {
            if (NetStatusHelper.isNetworkAvailable(mContext)) {
                pageIndex++;
                requestEntity = new AccountFlowReqEntity(false, pageIndex, pageSize, AppConstants
                        .ACCESS_TOKEN);
                requestEntity.type = 2;
                walletPresenter.onList(requestEntity);
                mSwipeRefreshLayout.setRefreshing(false);
            } else {
                // Offline, pageIndex is not advanced, so the next attempt asks for the same page.
                showNetworkError();
            }
        } else {
            mRecyclerView.setNoMore(true);
        }
    }

    /**
     * Stops both the swipe spinner and the list's own refresh state before showing the toast.
     */
    private void showNetworkError() {
        if (null != mSwipeRefreshLayout) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        if (null != mRecyclerView) {
            mRecyclerView.refreshComplete(pageSize);
        }
        ToastUtil.show(mContext, mContext.getResources().getString(R.string.network_error), false);
    }

    private void reloadData() {
        if (NetStatusHelper.isNetworkAvailable(mContext)) {
            requestEntity = new AccountFlowReqEntity(true, pageIndex, pageSize, AppConstants
                    .ACCESS_TOKEN);
            requestEntity.type = 2;
            walletPresenter.onList(requestEntity);
        } else {
            showNetworkError();
        }
    }

    /**
     * The retry handler rebuilds the request from the current pageIndex and the given flag, so it
     * depends on the caller having set pageIndex first.
     */
    private void showRetry(final boolean istosync) {
        mRecyclerView.setVisibility(View.INVISIBLE);
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        toggleNetworkError(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading(null);
                requestEntity = new AccountFlowReqEntity(istosync, pageIndex, pageSize,
                        AppConstants.ACCESS_TOKEN);
                requestEntity.type = 2;
                walletPresenter.onList(requestEntity);
            }
        });
    }

    /**
     * If mRecyclerView is null the views are not bound and nothing happens. A null obj means no
     * data: page 1 shows the empty view, and later pages stop paging.
     */
    public void handleWalletInfo(WalletInfoEntity obj) {
        if (null != mRecyclerView) {
            llEmptyLayout.setVisibility(View.GONE);
            llContentLayout.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.VISIBLE);

            if (null != obj) {
                renderWalletInfo(obj);
            } else {
                if (pageIndex != 1) {
                    showNoMore();
                } else {
                    showEmptyView();
                }
            }
        }
    }

    private void renderWalletInfo(WalletInfoEntity obj) {
        integralText = StringUtils.safeString(obj.integral);
        List<WalletInfoEntity.ConsumeDetailEntity> list = obj.list;
        if (list == null) {
            list = new ArrayList<>();
        }
        // Page 1 gets an extra ConsumeDetailEntity built with true at index 0. Because of it, a
        // page-1 list of size 1 means the server sent no records; for example, an empty list
        // becomes size 1 and shows the empty view.
        if (pageIndex == 1) {
            WalletInfoEntity info = new WalletInfoEntity();
            list.add(0, info.new ConsumeDetailEntity(true));
        }
        tvWalletMoney.setText(integralText);
        // The points text goes to the adapter as well as the header view.
        adapter.setPoints(integralText);
        if (pageIndex == 1 && (list == null || list.size() == 1)) {
            showEmptyView();
        } else if (pageIndex != 1 && null != list && list.size() == 0) {
            showNoMore();
        } else {
            // isSwipeRefresh of the latest request is true for the first load, refresh, resume and
            // retry after onFailure, and false for load-more.
            adapter.setData(list, requestEntity.isSwipeRefresh);
            if (mSwipeRefreshLayout.isRefreshing() && null != mSwipeRefreshLayout) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
            mRecyclerView.refreshComplete(pageSize);
            luAdapter.notifyDataSetChanged();
            // Page 1 scrolls back to the top so that the inserted first row is visible.
            if (pageIndex == 1) {
                mRecyclerView.scrollToPosition(0);
            }
        }
    }


    private void showNoMore() {
        mRecyclerView.setNoMore(true);
        hasMore = false;
    }

    /**
     * Swaps the content layout for the empty layout; the next response through handleWalletInfo
     * swaps them back.
     */
    private void showEmptyView() {
        if (null != mSwipeRefreshLayout) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        llContentLayout.setVisibility(View.GONE);
        llEmptyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    /**
     * Reloads from page 1 on every resume, including right after the first load.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Both are null until initViewsAndEvents runs, so a resume only reloads once the screen is
        // set up, and it always starts again from page 1.
        if (walletPresenter != null && requestEntity != null) {
            pageIndex = 1;
            hasMore = true;
            reloadData();
        }
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @Override
    protected BaseAppCompatActivity.ToolbarPosition getOverridePendingTransitionMode() {
        return BaseAppCompatActivity.ToolbarPosition.RIGHT;
    }
}
