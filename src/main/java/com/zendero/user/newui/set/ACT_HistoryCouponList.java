/*
 * Shows the user's history coupons in a paged list. initViews wires the list, adapter and two
 * presenters, then requests page 1. loadCoupons puts the page and coupon type into a
 * CommonRequestBean for CouponListPresenter, whose reply comes back through showValue and
 * showRecords. pageNumber and hasMore are shared by these methods: a first load resets them,
 * onLoadMore moves to the next page, and an empty later page stops further paging. Tapping a row
 * asks CouponDetailPresenter for that coupon, answered in showCouponDetail, while network loss or
 * API errors replace the list with a retry view.
 */
package com.zendero.user.newui.set;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.ActivityPayload;
import com.zendero.framework.library.netstatus.NetStatusHelper;
import com.zendero.user.R;
import com.zendero.user.adapter.ADA_CouponList;
import com.zendero.user.bean.CommonRequestBean;
import com.zendero.user.bean.CouponDetailBean;
import com.zendero.user.bean.CouponListBean;
import com.zendero.user.dialog.DIA_CouponDetail;
import com.zendero.user.callback2.DetailCallback;
import com.zendero.user.presenter.impl.CouponDetailPresenter;
import com.zendero.user.presenter.impl.CouponListPresenter;
import com.zendero.user.view.CouponDetailView;
import com.zendero.user.view.GenericValueCallback;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

public class ACT_HistoryCouponList extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        OnLoadMoreListener,CouponDetailView,GenericValueCallback<CouponListBean> {
    @Bind(R.id.list_view)
    LuRecyclerView mRecyclerView;
    @Bind(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.ll_empty_coupon)
    AutoLinearLayout emptyCoupon;
    @Bind(R.id.tv_history_coupon)
    LinearLayout tvHistoryCoupon;
    /**
     * Holds the list from the last page that showRecords displayed; row clicks index into it by
     * adapter position.
     */
    List<CouponListBean.RecordsBean> records;

    private CouponListPresenter presenter;
    private DetailCallback detailPresenter;
    private ADA_CouponList couponAdapter;
    private LuRecyclerViewAdapter recyclerAdapter;
    /**
     * Copied from each reply bean in showValue, so it reflects the flag of the request that
     * produced the data now being shown.
     */
    private boolean showLoading;
    private boolean hasMore = true;
    /**
     * Pages count from 1; loadCoupons resets this to 1 on every first load and raises it by one
     * for each further page.
     */
    private int pageNumber = 1;
    private int couponType = 1;

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected void readExtras(Bundle bundle) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_mine_coupon_list;
    }

    @Override
    protected void onEvent(ActivityPayload baseEvent) {

    }

    @Override
    protected View getLoadingTargetView() {
        return mSwipeRefreshLayout;
    }

    @Override
    protected void initViews() {
        setToolbarTitle(getString(R.string.my_histroy_coupon));
        mSwipeRefreshLayout.setColorSchemeColors(
                ContextCompat.getColor(mContext, R.color.gplus_color_1),
                ContextCompat.getColor(mContext, R.color.gplus_color_2),
                ContextCompat.getColor(mContext, R.color.gplus_color_3),
                ContextCompat.getColor(mContext, R.color.gplus_color_4)
        );
        // The pull gesture is turned off, and no refresh listener is registered here, so new data
        // comes only from the first load, paging and retries.
        mSwipeRefreshLayout.setEnabled(false);
        presenter = new CouponListPresenter(this,this);
        detailPresenter = new CouponDetailPresenter(this,this);
        /**
         * 初始化RecyclerView数据
         */
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setOnLoadMoreListener(this);
        couponAdapter = new ADA_CouponList(mContext,2);
        recyclerAdapter = new LuRecyclerViewAdapter(couponAdapter);
        mRecyclerView.setAdapter(recyclerAdapter);
        // A row position is mapped to the records list, and that record's coupon id is handed to
        // the detail presenter.
        recyclerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                detailPresenter.onDetail(records.get(position).getCouponId());
            }
        });
        // The history-coupon entry row is hidden because this screen is itself the history list.
        tvHistoryCoupon.setVisibility(View.GONE);
        loadCoupons(true);
    }

    @Override
    protected void onNetworkConnected(NetStatusHelper.NetStatusCallback type) {

    }

    @Override
    protected void onNetworkDisconnected() {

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
    protected boolean hasCustomToolbarPosition() {
        return true;
    }

    @Override
    protected BaseAppCompatActivity.ToolbarPosition getToolbarPosition() {
        return ToolbarPosition.RIGHT;
    }

    @Override
    public void onFailure(String message) {
        mRecyclerView.setVisibility(View.INVISIBLE);
        // Clicking retry shows the loading state over the swipe layout and requests page 1 again.
        toggleNetworkError(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading(null);
                loadCoupons(true);
            }
        });
    }

    @Override
    public void onError(ApiError e) {
        // The refresh spinner is stopped first, so it also stops when e is null and no error view
        // is shown.
        mSwipeRefreshLayout.setRefreshing(false);
        if (e != null) {
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLoading(null);
                    loadCoupons(true);
                }
            });
        }
    }

    @Override
    public void onRefresh() {
        mSwipeRefreshLayout.setRefreshing(true);
        mRecyclerView.setRefreshing(true);

        pageNumber = 1;
        loadCoupons(true);
    }

    /**
     * A true flag starts over at page 1 and allows paging again; false asks for the next page. For
     * example, when page 2 is shown, false moves pageNumber to 3. When hasMore is already false,
     * the list is marked as having no more items, but the request still goes out with the current
     * page number.
     */
    private void loadCoupons(boolean showLoading) {
        if (NetStatusHelper.isNetworkAvailable(mContext)) {
            if (showLoading) {
                pageNumber = 1;
                hasMore = true;
            } else if (hasMore) {
                pageNumber = pageNumber + 1;
            } else {
                mRecyclerView.setNoMore(true);
            }
            // The refresh indicators stay on only for first loads and are switched off for page
            // loads.
            if (mRecyclerView != null) {
                mRecyclerView.setRefreshing(showLoading);
            }
            if (mSwipeRefreshLayout != null) {
                mSwipeRefreshLayout.setRefreshing(showLoading);
            }
            CommonRequestBean bean = new CommonRequestBean();
            bean.setShowLoading(showLoading);
            bean.setCurrent(pageNumber);
            bean.setType(couponType);


            presenter.onValue(bean);
        }else{
            // When offline, nothing is requested; the retry view repeats the call with the same
            // flag.
            showRetry(true);
        }
    }
    private void showRetry(final boolean showLoading){
        mRecyclerView.setVisibility(View.INVISIBLE);
        toggleNetworkError(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadCoupons(showLoading);
            }
        });
    }

    /**
     * Three cases. Null or empty on page 1 shows the empty view and stops paging. Null or empty on
     * a later page marks the list as finished. Otherwise the adapter gets the new records.
     */
    private void showRecords(List<CouponListBean.RecordsBean> records) {
        /**
         * 0件的时候
         */
        if (pageNumber == 1 && ((records != null && records.size() == 0) || records == null)) {
            /**
             * 显示空防Layout
             */
            showEmpty(R.drawable.ic_empty, "");
            hasMore = false;
        } else if (pageNumber != 1 && ((records != null && records.size() == 0) || records == null)) {
            /**
             * 显示没有更多加载
             */
            ACT_HistoryCouponList.this.markNoMore();
        } else {
            /**
             * 读取到数据
             */
            ACT_HistoryCouponList.this.records = records;
            couponAdapter.setDataList(records);
            mRecyclerView.refreshComplete(records.size());
            recyclerAdapter.notifyDataSetChanged();

            // Only replies to first-load requests clear the swipe spinner here.
            if (showLoading) {
                if (null != mSwipeRefreshLayout) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }

            mRecyclerView.refreshComplete(10);

            // A fresh first page scrolls back to the top, so the user does not stay at a scroll
            // offset left from the previous list.
            if (pageNumber == 1) mRecyclerView.scrollToPosition(0);
        }
    }
    private void markNoMore() {
        mRecyclerView.setNoMore(true);
        hasMore = false;
    }
    @Override
    public void showValue(CouponListBean bean) {
        mRecyclerView.setVisibility(View.VISIBLE);
        // A missing bean or record list is treated like an empty first page, so the empty view
        // appears whatever page was asked for.
        if (bean == null || bean.getRecords()==null) {
            showEmpty(R.drawable.ic_empty, "");
            hasMore = false;
            return;
        }
        showLoading = bean.isShowLoading();
        showRecords(bean.getRecords());
    }

    /**
     * Invoked by the list when scrolled to its end, and it always asks for the following page.
     */
    @Override
    public void onLoadMore() {
        loadCoupons(false);
    }

    @Override
    public void showCouponDetail(CouponDetailBean bean) {
        // The dialog shows fixed rule text; nothing from the returned bean is read.
        DIA_CouponDetail.showDetail(ACT_HistoryCouponList.this, "", "1.本券所有场所都支持使用\r\n2.本券仅限本公司员工使用，不可兑现现金或实物", null);
    }
}
