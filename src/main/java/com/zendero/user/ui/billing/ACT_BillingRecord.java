/*
 * Shows the company's billing records as a paged list with pull-to-refresh and load-more.
 * onRefresh resets to page 1 and calls the presenter with the refresh flag true, while
 * loadNextPage advances pageNo and calls it with false. Results return through showBillData, which
 * passes them to showBillList; that method shows the empty placeholder, ends paging, or adds the
 * rows. pageNo and hasMore hold the paging state, and the error callbacks reset pageNo to 1 before
 * showing a retry view for that page. Each automatic request checks the network first and falls
 * back to a toast or the retry view.
 */
package com.zendero.user.ui.billing;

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
import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.netstatus.NetStatusHelper;
import com.zendero.user.R;
import com.zendero.user.adapter.ADA_BillList;
import com.zendero.user.bean.BillDataEntity;
import com.zendero.user.bean.BillEntity;
import com.zendero.user.callback2.SaveCallback;
import com.zendero.user.presenter.impl.BillDataPresenter;
import com.zendero.user.util.AppConstants;
import com.zendero.framework.library.common.util.DisplayUtil;
import com.zendero.user.view.BillDataCallback;

import java.util.List;

/**
 * Description: 开票记录
 */

public class ACT_BillingRecord extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BillDataCallback {

    @Bind(R.id.bill_list_swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.bill_list_recyclerview)
    LuRecyclerView mBillRecyclerView;
    @Bind(R.id.view_divide_line)
    View viewDivideLine;

    private ADA_BillList billAdapter;
    /**
     * Wraps billAdapter for the paged list, and notifyDataSetChanged is called on this wrapper
     * after rows are added.
     */
    private LuRecyclerViewAdapter recyclerViewAdapter = null;
    /**
     * The 1-based page most recently requested. A refresh or an error sets it back to 1, and
     * showBillList uses page 1 to choose between the empty placeholder and showing rows.
     */
    private int pageNo = 1;
    private static final int PAGE_SIZE = 10;
    private String accountId = "";
    /**
     * Set to false only when a later page returns no rows or null data. A page with fewer than
     * PAGE_SIZE rows does not end paging on its own; loading stops only after a following request
     * yields nothing.
     */
    private boolean hasMore = true;

    /**
     * Declared as SaveCallback. onSave takes the account id, the page number and the page size as
     * strings, plus a refresh flag.
     */
    private SaveCallback billListPresenter;

    @Override
    protected boolean needsEventBus() {
        return false;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_billing_record;
    }

    @Override
    protected void onPayload(ActivityPayload payload) {

    }

    @Override
    protected View getContentView() {
        return mSwipeRefreshLayout;
    }

    /**
     * Resetting pageNo to 1 makes the retry reload the first page. showRetry hides the list until
     * showBillData makes it visible again, and the error text is also shown as a toast.
     */
    @Override
    public void showApiError(ApiError error) {
        pageNo =1;
        showRetry(true);
        String displayMsg = error.getMessage();
        ToastUtil.show(mContext, displayMsg, false);
    }

    @Override
    public void showErrorMessage(String message) {
        pageNo =1;
        showRetry(true);
    }

    @Override
    protected void initViews() {
        setToolbarTitle(getResources().getString(R.string.enterprise_billing_records));
        // The access token is sent as the accountId argument of every page request.
        accountId = AppConstants.ACCESS_TOKEN;
        billListPresenter = new BillDataPresenter(this);
        if (mSwipeRefreshLayout != null){
            // Sets the end position of the refresh spinner to 30dp, converted to pixels for this
            // screen.
            mSwipeRefreshLayout.setProgressViewOffset(false, 0, DisplayUtil.dip2px(mContext, 30.0F));
            mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.gplus_color_1), getResources().getColor(R.color.gplus_color_2),
                    getResources().getColor(R.color.gplus_color_3), getResources().getColor(R.color.gplus_color_4));
            mSwipeRefreshLayout.setOnRefreshListener(this);
        }
        billAdapter = new ADA_BillList(mContext);
        recyclerViewAdapter = new LuRecyclerViewAdapter(billAdapter);
        mBillRecyclerView.setAdapter(recyclerViewAdapter);
        mBillRecyclerView.setHasFixedSize(true);
        mBillRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Reaching the footer calls loadNextPage, which fetches the next page only while hasMore
        // is true.
        mBillRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadNextPage();
            }
        });
        mBillRecyclerView.setFooterViewColor(R.color.colorAccent, R.color.dark, R.color.bg_divider);
        mBillRecyclerView.setFooterViewHint(mContext.getResources().getString(R.string.loading_note), mContext.getResources().getString(R.string.no_more_note),
                mContext.getResources().getString(R.string.no_network));
        viewDivideLine.setVisibility(View.VISIBLE);
        // Without a network the first load is skipped and the retry view is shown. Its retry then
        // requests page 1 with the refresh flag true.
        if (NetStatusHelper.isNetworkAvailable(mContext)){
            onRefresh();
        }else {
            showRetry(true);
        }
    }

    @Override
    protected void onNetStatusChanged(NetStatusHelper.NetStatusCallback callbacks) {

    }

    @Override
    protected void onReady() {

    }

    @Override
    protected boolean isTranslucent() {
        return false;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected boolean hasToolbar() {
        return true;
    }

    @Override
    protected BaseAppCompatActivity.ToolbarPosition getToolbarPosition() {
        return BaseAppCompatActivity.ToolbarPosition.RIGHT;
    }

    @Override
    public void onRefresh() {
        pageNo = 1;
        hasMore = true;
        // Sets both the swipe spinner and the list's own refresh state. showBillList,
        // showNetworkError or showRetry clear them later.
        mSwipeRefreshLayout.setRefreshing(true);
        mBillRecyclerView.setRefreshing(true);
        requestBillList();
    }


    private void requestBillList() {
        if (NetStatusHelper.isNetworkAvailable(mContext)){
            // The trailing true marks this request as a refresh; loadNextPage passes false
            // instead.
            billListPresenter.onSave(accountId, String.valueOf(pageNo), StringUtils.intToString(PAGE_SIZE),true);
        }else {
            showNetworkError();
        }
    }

    private void showNetworkError() {
        if (mSwipeRefreshLayout != null)
            mSwipeRefreshLayout.setRefreshing(false);
        if (mBillRecyclerView != null) {
            // Ends the list's pending refresh or load-more state so the footer stops showing
            // loading.
            mBillRecyclerView.refreshComplete(PAGE_SIZE);
        }
        ToastUtil.show(mContext, mContext.getResources().getString(R.string.network_error), false);
    }

    private void showRetry(final boolean enabled) {
        if (mBillRecyclerView != null)
            mBillRecyclerView.setVisibility(View.INVISIBLE);
        if (mSwipeRefreshLayout != null)
            mSwipeRefreshLayout.setRefreshing(false);
        // The retry tap reuses the current pageNo, which the error callbacks have reset to 1, and
        // passes enabled as the refresh flag. Every caller passes true.
        showRetryView(true,new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading(null);
                billListPresenter.onSave(accountId, String.valueOf(pageNo), StringUtils.intToString(PAGE_SIZE),enabled);
            }
        });
    }

    private void showEmpty() {
        mSwipeRefreshLayout.setRefreshing(false);
        showPlaceholder(R.drawable.bg_bill_empty,mContext.getResources().getString(R.string.no_bill_record_notification));
    }

    private void loadNextPage() {
        // pageNo is advanced before the check and rolled back only when there is no network. For
        // example, going offline while loading page 3 puts pageNo back to 2 for the next attempt.
        pageNo += 1;
        if (hasMore){
            if (NetStatusHelper.isNetworkAvailable(mContext)){
                billListPresenter.onSave(accountId, String.valueOf(pageNo), StringUtils.intToString(PAGE_SIZE),false);
                // Stops any swipe spinner, so only the footer shows loading while the next page is
                // fetched.
                mSwipeRefreshLayout.setRefreshing(false);
            }else {
                pageNo -= 1;
                showNetworkError();
            }
        }else{
            mBillRecyclerView.setNoMore(true);
        }
    }

    private void showBillList(boolean refresh,List<BillEntity> listData) {
        // && binds tighter than ||, so this reads as page 1 with an empty or null list. For
        // example, a refresh that returns 0 rows shows the placeholder, while page 3 returning 0
        // rows goes to showNoMore.
        if (pageNo == 1 && (listData!=null && listData.size() == 0 || listData == null)) {
            showEmpty();
        } else if (pageNo != 1 && listData != null && listData.size() == 0) {
            showNoMore();
        }else {
            billAdapter.addData(listData, refresh);
            if (refresh && mSwipeRefreshLayout != null) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
            mBillRecyclerView.refreshComplete(PAGE_SIZE);
            recyclerViewAdapter.notifyDataSetChanged();
            // After page 1 loads, the list jumps to the top so a refreshed list starts at its
            // first record.
            if (pageNo == 1){
                mBillRecyclerView.scrollToPosition(0);
            }
        }
    }

    private void showNoMore() {
        mBillRecyclerView.setNoMore(true);
        hasMore = false;
    }

    @Override
    public void showBillData(BillDataEntity data, boolean refresh) {
        // Makes the list visible again after showRetry set it INVISIBLE, before deciding what to
        // show.
        mBillRecyclerView.setVisibility(View.VISIBLE);
        if (data != null) {
            showBillList(refresh,data.list);
        } else {
            // Null data is handled like an empty page: after page 1 it ends paging, and on page 1
            // it shows the empty placeholder.
            if (pageNo != 1) {
                showNoMore();
            } else {
                showEmpty();
            }
        }
    }
}
