/*
 * Shows the reimbursement history with pull-to-refresh and paged load-more. It uses the same
 * layout, presenter class and paging flow as ACT_Reimbursement, but with a different status value
 * and adapter and no title-bar action. initViews configures the list and issues the first load,
 * and onRefresh, onLoadMore and the error retry update pageNum and showLoading before loadList
 * sends the shared requestBean to the presenter. showValue receives each page, hands non-empty
 * results to the adapter and shows an empty view when the first page has no items.
 */
package com.zendero.user.ui.reimbursement;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.ActivityPayload;
import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.common.util.ListUtils;
import com.zendero.framework.library.netstatus.NetStatusHelper;
import com.zendero.framework.library.widgets.ESwipeRefreshLayout;
import com.zendero.user.R;
import com.zendero.user.adapter.ADA_ReimbursementHistory;
import com.zendero.user.bean.CommonRequestBean;
import com.zendero.user.bean.ReimbursementEntity;
import com.zendero.user.presenter.impl.ReimbursementListPresenter;
import com.zendero.user.view.GenericValueCallback;

import java.util.List;

public class ACT_ReimbursementHistory extends BaseActivity
        implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener, GenericValueCallback<List<ReimbursementEntity>> {
    @Bind(R.id.srl_restaurant_list)
    ESwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.recyclerView)
    LuRecyclerView mRecyclerView;
    private ADA_ReimbursementHistory adapter;
    protected CommonRequestBean requestBean = new CommonRequestBean();
    /**
     * A 1-based page number. readExtras and onRefresh reset it, onLoadMore raises it, and
     * showValue checks it against 1.
     */
    private int pageNum = 1;
    /**
     * Stays true only for the first load and error retries; refresh and load-more set it false.
     */
    private boolean showLoading = true;
    /**
     * Receives this activity, which as the GenericValueCallback gets each page in showValue.
     */
    private ReimbursementListPresenter presenter = new ReimbursementListPresenter(this, this);

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected void readExtras(Bundle savedInstanceState) {
        pageNum = 1;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.act_common_recycleview;
    }

    @Override
    protected void onEventReceived(ActivityPayload payload) {

    }

    @Override
    protected View getLoadingTargetView() {
        return mSwipeRefreshLayout;
    }

    @Override
    protected void onNetworkConnected(NetStatusHelper.NetStatusCallback netStatusCallback) {

    }

    @Override
    protected void onNetworkDisconnected() {

    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected boolean isApplyTranslucency() {
        return false;
    }

    @Override
    protected boolean isOverrideTransition() {
        return true;
    }

    @Override
    protected BaseAppCompatActivity.ToolbarPosition getToolbarPosition() {
        return ToolbarPosition.RIGHT;
    }

    @Override
    public void onError(ApiError error) {
        // The retry asks for the same pageNum, so a failed load-more of page 2 requests page 2
        // again.
        toggleShowError(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading = true;
                loadList();
            }
        });
    }

    @Override
    protected void initViews() {
        setToolbarTitle(getString(R.string.history_record));
        mSwipeRefreshLayout.setColorSchemeColors(
                ContextCompat.getColor(mContext, R.color.gplus_color_1),
                ContextCompat.getColor(mContext, R.color.gplus_color_2),
                ContextCompat.getColor(mContext, R.color.gplus_color_3),
                ContextCompat.getColor(mContext, R.color.gplus_color_4));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        adapter = new ADA_ReimbursementHistory(mContext);
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setFooterViewColor(R.color.colorAccent, R.color.dark, R.color.bg_divider);
        mRecyclerView.setFooterViewHint(mContext.getResources().getString(R.string.loading_note),
                mContext.getResources().getString(R.string.no_more_note),
                mContext.getResources().getString(R.string.no_network)
        );
        mRecyclerView.setOnLoadMoreListener(this);
        LuRecyclerViewAdapter recyclerAdapter = new LuRecyclerViewAdapter(adapter);
        mRecyclerView.setAdapter(recyclerAdapter);
        // No item callback is set on this adapter, so unlike the list screen, item clicks here do
        // not trigger a reload.
        loadList();
    }

    private void loadList() {
        requestBean.setPageNum(pageNum);
        // Sends "2" where the list screen sends "1"; the rest of the request is built the same
        // way.
        requestBean.setStatus("2");
        requestBean.setShowLoading(showLoading);
        presenter.onValue(requestBean);
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        // Re-enables the load-more that an earlier empty page switched off.
        mRecyclerView.setNoMore(false);
        showLoading = false;
        loadList();
    }

    @Override
    public void onLoadMore() {
        // The page is raised before loading, so the request carries the next page: for example, 1
        // becomes 2.
        pageNum++;
        showLoading = false;
        loadList();
    }

    @Override
    public void showValue(List<ReimbursementEntity> data) {
        mSwipeRefreshLayout.setRefreshing(false);
        // On page 1 an empty result hides the list and shows the empty view. On later pages it
        // only marks the end and keeps the earlier items shown.
        if (ListUtils.isEmpty(data)) {
            mRecyclerView.setNoMore(true);
            if (pageNum == 1) {
                mRecyclerView.setVisibility(View.GONE);
                showEmptyView(R.drawable.ic_epmty_reimbursement,
                        getString(R.string.no_reimbursement)
                );
            } else {
                this.mRecyclerView.setVisibility(View.VISIBLE);
            }
        } else {
            // Passes true only when pageNum is 1, so the adapter can tell a first page from later
            // ones.
            this.adapter.setData(data, pageNum == 1);
            this.mRecyclerView.refreshComplete(10);
        }
    }
}
