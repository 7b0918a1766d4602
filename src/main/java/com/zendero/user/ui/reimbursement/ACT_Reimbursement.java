/*
 * Shows the user's reimbursement list with pull-to-refresh and paged load-more, and opens the
 * history screen from the title-bar text. initViews configures the list and starts the first load.
 * onRefresh, onLoadMore and the error retry each set pageNum and showLoading and then call
 * loadList, which copies them into the shared requestBean for the presenter. Pages come back
 * through showValue, which passes non-empty data to the adapter or shows an empty view, while
 * failures come back through onError.
 */
package com.zendero.user.ui.reimbursement;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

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
import com.zendero.user.adapter.ADA_Reimbursement;
import com.zendero.user.bean.CommonRequestBean;
import com.zendero.user.bean.ReimbursementEntity;
import com.zendero.user.presenter.impl.ReimbursementListPresenter;
import com.zendero.user.util.IndexedCallback;
import com.zendero.user.view.GenericValueCallback;

import java.util.List;

public class ACT_Reimbursement extends BaseActivity
        implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener, GenericValueCallback<List<ReimbursementEntity>> {
    @Bind(R.id.srl_restaurant_list)
    ESwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.recyclerView)
    LuRecyclerView mRecyclerView;
    @Bind(R.id.tv_right)
    TextView tvRight;
    /**
     * Receives this activity, which implements GenericValueCallback, so each loaded page arrives
     * in showValue.
     */
    private ReimbursementListPresenter presenter = new ReimbursementListPresenter(this, this);
    private ADA_Reimbursement adapter;
    /**
     * One request object serves every load; loadList overwrites its page, status and loading flag
     * each time.
     */
    protected CommonRequestBean requestBean = new CommonRequestBean();
    /**
     * A 1-based page counter. readExtras and onRefresh reset it to 1, onLoadMore raises it, and
     * showValue compares it with 1 to tell a first page from a later one.
     */
    private int pageNum = 1;
    /**
     * True only for the first load and for retries from the error view. Refresh and load-more set
     * it false because the swipe spinner or the list footer already shows progress.
     */
    private boolean showLoading = true;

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
        // The retry reloads the current pageNum, so after a failed load-more of page 3 it asks for
        // page 3 again, not page 1.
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
        setToolbarTitle(getString(R.string.reimbursement));
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText(getString(R.string.history_record));
        mSwipeRefreshLayout.setColorSchemeColors(
                ContextCompat.getColor(mContext, R.color.gplus_color_1),
                ContextCompat.getColor(mContext, R.color.gplus_color_2),
                ContextCompat.getColor(mContext, R.color.gplus_color_3),
                ContextCompat.getColor(mContext, R.color.gplus_color_4));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        adapter = new ADA_Reimbursement(mContext);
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
        loadList();
        // Any item click reloads from page one, whatever position and string the adapter passes.
        adapter.setCallback(new IndexedCallback<String>() {
            @Override
            public void onItemClick(int position, String item) {
                //直接刷新
                onRefresh();
            }
        });
    }

    private void loadList() {
        requestBean.setPageNum(pageNum);
        // This screen sends status "1" and the history screen sends "2" through the same presenter
        // class.
        requestBean.setStatus("1");
        requestBean.setShowLoading(showLoading);
        presenter.onValue(requestBean);
    }

    @OnClick({R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                openActivity(ACT_ReimbursementHistory.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        // Clears the no-more flag that an earlier empty page set, so load-more works again after
        // the refresh.
        mRecyclerView.setNoMore(false);
        showLoading = false;
        loadList();
    }

    @Override
    public void onLoadMore() {
        // The counter is raised before the request, so a load-more from page 1 asks for page 2,
        // and showValue then sees 2 and does not treat the data as a first page.
        pageNum++;
        showLoading = false;
        loadList();
    }

    @Override
    public void showValue(List<ReimbursementEntity> data) {
        // Stops the pull-to-refresh spinner for every response, empty or not.
        mSwipeRefreshLayout.setRefreshing(false);
        if (ListUtils.isEmpty(data)) {
            mRecyclerView.setNoMore(true);
            // An empty first page means there is nothing to show, so the list is hidden behind the
            // empty view. An empty later page only ends paging and leaves the loaded items
            // visible.
            if (pageNum == 1) {
                mRecyclerView.setVisibility(View.GONE);
                showEmptyView(R.drawable.ic_epmty_reimbursement,
                        getString(R.string.no_reimbursement)
                );
            } else {
                this.mRecyclerView.setVisibility(View.VISIBLE);
            }
        } else {
            // The flag is true only for page 1, so the adapter can tell a fresh first page from a
            // later one.
            this.adapter.setData(data, pageNum == 1);
            this.mRecyclerView.refreshComplete(10);
        }
    }
}
