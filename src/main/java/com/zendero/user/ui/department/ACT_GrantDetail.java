/*
 * Shows a department's grant records in a paged list with pull-to-refresh and load-more, under a
 * title bar that fades from transparent to opaque white as the list scrolls. onRefresh resets
 * paging to page 1, and onLoadMore advances currentPage while hasMore holds. Both go through
 * requestData, which steps the page back and calls showNetworkError when the network is
 * unavailable. The scroll listener keeps a running offset and restyles the bar, title, arrow and
 * bottom line on every scroll event. Presenter errors also end in showNetworkError.
 */
package com.zendero.user.ui.department;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.netstatus.NetStatusHelper;
import com.zendero.user.R;
import com.zendero.user.adapter.ADA_GrantDetail;
import com.zendero.user.bean.DepartmentInfoEntity;
import com.zendero.user.bean.NewDealDetailEntity;
import com.zendero.user.presenter.IDealDetailPresenter;
import com.zendero.user.presenter.impl.DealDetailPresenter2;
import com.zendero.user.view.NewDealDetailActionView;

public class ACT_GrantDetail extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener, NewDealDetailActionView {


    /**
     * Same key that ACT_DepartmentAccount uses when opening this screen.
     */
    public static final String ARG_DEPT_INFO = "dept.info";

    @Bind(R.id.sr_content)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.rv_grant_detail)
    LuRecyclerView mRecyclerView;
    @Bind(R.id.ll_title_bar)
    RelativeLayout llTitleBar;
    @Bind(R.id.iv_arrow_left)
    ImageView ivArrowLeft;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.v_bottom_line)
    View vBottomLine;

    private ADA_GrantDetail adapter;
    private LuRecyclerViewAdapter wrapperAdapter;
    private DepartmentInfoEntity deptInfo;

    /**
     * Paging starts at page 1; requestData never lets an offline rollback take it below 1.
     */
    private int currentPage = 1;
    private boolean hasMore = true;
    private IDealDetailPresenter presenter;

    //标题渐变
    private int lastScrollOffset = 0;
    //用于记录滚动的距离
    private int scrollOffset = 0;
    //标题能展示的高度
    private int scrollThreshold = 500;

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        deptInfo = (DepartmentInfoEntity) extras.getSerializable(ARG_DEPT_INFO);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.act_grant_detail;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new ADA_GrantDetail(mContext);
        wrapperAdapter = new LuRecyclerViewAdapter(adapter);
        mRecyclerView.setAdapter(wrapperAdapter);

        mRecyclerView.setOnLoadMoreListener(this);
        mRecyclerView.setFooterViewColor(R.color.colorAccent, R.color.dark, R.color.bg_divider);
        // The three hints are the footer's loading, no-more and no-network texts, in that argument
        // order, taken from string resources.
        mRecyclerView.setFooterViewHint(mContext.getResources().getString(R.string.loading_note), mContext.getResources().getString(R.string.no_more_note), mContext.getResources().getString(R.string.no_network));

        mSwipeRefreshLayout.setOnRefreshListener(this);

        setupScrollListener();
        presenter = new DealDetailPresenter2(mContext, this);
    }

    private void setupScrollListener() {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The offset is the sum of all vertical deltas since the screen opened, so it
                // rises on scroll down and falls on scroll up.
                scrollOffset += dy;
                lastScrollOffset = scrollOffset;

                //标题渐变
                if (scrollOffset <= 0) {
                    // At or above the top, the bar is fully transparent with a white title, a
                    // white arrow and no bottom line.
                    llTitleBar.setBackgroundColor(Color.argb(0, 0xff, 0xff, 0xff));
                    tvTitle.setTextColor(Color.argb(0xff, 255, 255, 255));
                    ivArrowLeft.setImageResource(R.drawable.ic_arrow_left_white);
                    vBottomLine.setVisibility(View.GONE);
                } else if (scrollOffset > 0 && scrollOffset <= scrollThreshold) {
                    // Background alpha grows linearly with offset; with the 500 threshold an
                    // offset of 250 gives 250*255/500 = 127.5, cast to 127, and 400 gives 204.
                    float scale = scrollOffset * 255f / scrollThreshold;
                    llTitleBar.setBackgroundColor(Color.argb((int) scale, 0xff, 0xff, 0xff));
                    // Up to half the threshold the title stays white and fades, so offset 250
                    // gives 255*(1-0.5) = 127. Past that it switches to black with alpha
                    // offset*255/(2*threshold), so 400 gives 102 and 500 gives 127, alongside the
                    // dark arrow and a visible bottom line.
                    if (scrollOffset <= scrollThreshold / 2) {
                        tvTitle.setTextColor(Color.argb((int) (255 * (1 - (float) scrollOffset / scrollThreshold)), 255, 255, 255));
                        ivArrowLeft.setImageResource(R.drawable.ic_arrow_left_white);
                        vBottomLine.setVisibility(View.GONE);
                    } else {
                        tvTitle.setTextColor(Color.argb((int) (255 * (float) scrollOffset / (scrollThreshold * 2)), 0, 0, 0));
                        ivArrowLeft.setImageResource(R.drawable.ic_arrow_left);
                        vBottomLine.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Beyond the threshold the bar is opaque white with a black title.
                    llTitleBar.setBackgroundColor(Color.argb(0xff, 0xff, 0xff, 0xff));
                    tvTitle.setTextColor(Color.argb(0xff, 0, 0, 0));
                    ivArrowLeft.setImageResource(R.drawable.ic_arrow_left);
                    vBottomLine.setVisibility(View.VISIBLE);
                }


            }
        });
    }

    @Override
    protected boolean isStatusBarTranslucent() {
        return false;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected boolean hasCustomTitleBar() {
        return true;
    }

    @Override
    protected BaseAppCompatActivity.ToolbarPosition getToolbarPosition() {
        return BaseAppCompatActivity.ToolbarPosition.RIGHT;
    }

    @Override
    public void showError(ApiError apiError) {
        showNetworkError();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts from page 1 and re-enables load-more before requesting.
        currentPage = 1;
        hasMore = true;
        mSwipeRefreshLayout.setRefreshing(true);
        mRecyclerView.setRefreshing(true);
        requestData();
    }

    @Override
    public void onLoadMore() {
        // hasMore changes only in onRefresh (set true) and showNoMoreData (set false); while it is
        // false, each load-more just keeps the footer in its no-more state.
        if (hasMore) {
            currentPage++;
            requestData();
        } else {
            mRecyclerView.setNoMore(true);
        }
    }

    private void requestData() {
        // Only the offline case is handled here: a load-more page is rolled back so the next
        // attempt retries the same page, so a failing page 3 returns currentPage to 2, while page
        // 1 stays 1.
        if (!NetStatusHelper.isNetworkAvailable(mContext)) {
            if (currentPage > 1) {
                currentPage--;
            }
            showNetworkError();
        }
    }

    private void showNetworkError() {
        // The null checks cover a call after the binder's unbind has cleared these views.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        if (mRecyclerView != null) {
            // Ends the list's refresh state alongside the swipe spinner, before the toast is
            // shown.
            mRecyclerView.refreshComplete(10);
        }

        ToastUtil.show(mContext, mContext.getResources().getString(R.string.network_error), false);
    }

    private void showNoMoreData() {
        // Marks the end of paging both in the footer and in hasMore, so onLoadMore stops advancing
        // pages.
        mRecyclerView.setNoMore(true);
        hasMore = false;
    }

    @Override
    public void updateNewDealDetail(NewDealDetailEntity dealDetailEntity) {

    }
}
