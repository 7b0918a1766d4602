/*
 * Lists the user's coupons page by page. When launched with DataInt 1, it also lets the user tick
 * coupons and returns the ticked ids with their summed discount. Requests go through loadCoupons
 * to a CouponListPresenter that gets this activity as its callback. Results arrive in showValue,
 * which marks a coupon ticked when its id is in selectedCouponIds and passes the batch to
 * ADA_CouponList. currentPage and hasMore drive paging: pull to refresh, event code 5 and the
 * retry views start again at page one, while reaching the end of the list asks for the next page.
 */
package com.zendero.user.newui.set;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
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
import com.zendero.framework.library.common.log.Logger;
import com.zendero.framework.library.common.util.ListUtils;
import com.zendero.framework.library.netstatus.NetStatusHelper;
import com.zendero.user.R;
import com.zendero.user.adapter.ADA_CouponList;
import com.zendero.user.bean.CommonRequestBean;
import com.zendero.user.bean.CouponListBean;
import com.zendero.user.presenter.impl.CouponListPresenter;
import com.zendero.user.view.GenericValueCallback;
import com.zhy.autolayout.AutoLinearLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 使用优惠券
 */
public class ACT_CouponList extends BaseActivity
        implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener, GenericValueCallback{

    @Bind(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.list_view)
    LuRecyclerView mRecyclerView;
    private LuRecyclerViewAdapter recyclerAdapter;
    @Bind(R.id.ll_empty_coupon)
    AutoLinearLayout emptyCoupon;
    @Bind(R.id.tv_history_coupon)
    LinearLayout tvHistoryCoupon;
    @Bind(R.id.tv_confirm)
    TextView tvConfirm;
    private CouponListPresenter presenter;
    private ADA_CouponList adapter;
    /**
     * All coupons rendered so far. The first non-empty page becomes this list itself, and later
     * pages are appended to it.
     */
    List<CouponListBean.RecordsBean> couponList;
    private int actFlag;//表示是否是添加优惠券界面 1是
    private String sumPrice;//标消费总额，用于获取优惠券的时候使用
    private String discountMoney;//最终的优惠大小
    private String shopWindowId;
    private CouponListBean couponListResult;
    /**
     * The flag from the last CouponListBean result, which renderCoupons passes on to the adapter.
     */
    private boolean showLoading;

    /**
     * Cleared when a page comes back empty; while it is false, loadCoupons(false) stops advancing
     * currentPage.
     */
    private boolean hasMore = true;

    private int currentPage = 1;


    /**
     * Sent as the request type; nothing here changes it from 0.
     */
    private int listType = 0;
    //存储被选中优惠券的id
    private List<CouponListBean.RecordsBean> selectedCoupons = new ArrayList<>();
    /**
     * Ids stored as strings and compared with String.valueOf(userCouponId) when pages arrive. The
     * list is seeded from the couponIds extra, so earlier picks show as ticked again.
     */
    private List<String> selectedCouponIds = new ArrayList<>();
    String couponIds = null;


    @Override
    protected boolean isTitleBarHidden() {
        return false;
    }

    @Override
    protected void initData(Bundle bundle) {
        // A value of 1 switches to selection mode; a missing key gives 0, which is the plain list.
        actFlag = bundle.getInt("DataInt");
        sumPrice = bundle.getString("sumPrice");
        couponIds = bundle.getString("couponIds");

        shopWindowId = bundle.getString("shopWindowId");

        discountMoney = bundle.getString("discountMoney");
        // The running total is kept as a decimal string and must parse as a BigDecimal, so a
        // missing value starts it at 0.
        if (discountMoney == null) discountMoney = "0";
        if (couponIds != null) {
            // Splitting "3,7" gives the ids 3 and 7. Wrapping them in a new ArrayList makes the
            // list growable, which Arrays.asList alone is not, so the listener can add and remove
            // ids.
            selectedCouponIds = new ArrayList<>(Arrays.asList(couponIds.split(",")));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_mine_coupon_list;
    }

    @Override
    protected void onEventReceived(ActivityPayload payload) {
        // Code 5 drops what the adapter shows and reloads from page one behind the loading view.
        switch (payload.getCode()) {
            case 5:
                adapter.clearData();
                showLoading(null);
                loadCoupons(true);
                break;
        }
    }

    @Override
    protected View getContentView() {
        return mSwipeRefreshLayout;
    }

    @Override
    protected void initView() {
        setToolbarTitle(getString(R.string.my_coupon));
        mSwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.gplus_color_1),
                ContextCompat.getColor(mContext, R.color.gplus_color_2),
                ContextCompat.getColor(mContext, R.color.gplus_color_3),
                ContextCompat.getColor(mContext, R.color.gplus_color_4));
        mSwipeRefreshLayout.setEnabled(true);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        presenter = new CouponListPresenter(this, this);

        mRecyclerView.setHasFixedSize(true); // 设置recycleview的尺寸不变。
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setOnLoadMoreListener(this); // 尾部自动加载回调
        if (actFlag == 1) {//需要选择优惠券的状态
            tvConfirm.setText("确定");
        }
        // The adapter gets the selection mode, sumPrice as its limit amount and the starting
        // discount as its selected total.
        adapter = new ADA_CouponList(mContext, actFlag);
        adapter.setLimitAmount(sumPrice);
        adapter.setSelectedTotal(discountMoney);

        recyclerAdapter = new LuRecyclerViewAdapter(adapter);
        mRecyclerView.setAdapter(recyclerAdapter);
        adapter.setSelectionListener(new ADA_CouponList.CouponSelectionListener() {
            @Override
            public void onSelectionChanged(String couponId, double reduceMoney, boolean selected) {
                if (selected) {
                    //勾选
                    selectedCouponIds.add(couponId);
                    // BigDecimal.valueOf(double) uses the shortest decimal form of the value, so
                    // 0.1 adds exactly 0.1 to the total.
                    discountMoney = new BigDecimal(discountMoney).add(BigDecimal.valueOf(reduceMoney)).toPlainString();
                } else {
                    //取消勾选
                    selectedCouponIds.remove(couponId);
                    // Unticking subtracts the same amount, so a total of "12.5" minus 2.5 gives
                    // "10.0". List.remove(Object) drops one matching id and does nothing if the id
                    // is absent.
                    discountMoney = new BigDecimal(discountMoney).subtract(BigDecimal.valueOf(reduceMoney)).toPlainString();
                }
            }
        });
        tvHistoryCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Outside selection mode the row opens the history list; in selection mode it
                // returns the picks.
                if (actFlag != 1) {
                    openActivity(ACT_HistoryCouponList.class);
                } else {
                    // Reset first, so that with nothing ticked the couponIds extra is null rather
                    // than the string passed in at launch.
                    couponIds = null;
                    if (ListUtils.isNotEmpty(selectedCouponIds)) {
                        couponIds = join(selectedCouponIds, ',');
                        Logger.e("couponIds" + couponIds);
                        Logger.e("totalMoney" + discountMoney);
                    }
                    Intent intent = new Intent();
                    intent.putExtra("couponIds", couponIds);
                    intent.putExtra("totalMoney", discountMoney);
                    // The caller reads back result code 10007 with couponIds and totalMoney;
                    // totalMoney is sent even when no id is ticked.
                    setResult(10007, intent);
                    finish();
                }
            }
        });
        //获取我的优惠券列表
        loadCoupons(true);
    }

    /***
     * 拼接
     */
    public static String join(List set, char split) {
        // Appends the separator after every element except the last, so ["3","7"] with ',' gives
        // "3,7". An empty list gives an empty string, and each element is written through
        // String.valueOf.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < set.size(); i++) {
            if (i == set.size() - 1) {
                sb.append(set.get(i));
            } else {
                sb.append(set.get(i)).append(split);
            }

        }
        return sb.toString();
    }

    @Override
    protected void onNetworkConnected(NetStatusHelper.NetStatusCallback callback) {

    }

    @Override
    protected void onRetry() {

    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    protected boolean isTitleVisible() {
        return true;
    }

    @Override
    protected boolean isLoadingViewEnabled() {
        return true;
    }

    @Override
    protected BaseAppCompatActivity.ToolbarPosition getTitleBarButton() {
        return BaseAppCompatActivity.ToolbarPosition.RIGHT;
    }

    @Override
    public void showError(String msg) {
        // Hides the list under the error view; the next call to showValue makes it visible again.
        mRecyclerView.setVisibility(View.INVISIBLE);
        toggleErrorView(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading(null);
                loadCoupons(true);
            }
        });
    }

    @Override
    public void onLoadFailed(ApiError error) {
        mSwipeRefreshLayout.setRefreshing(false);
        // A null error only stops the spinner and leaves the rest of the screen as it is.
        if (error != null) {
            toggleErrorView(true, new View.OnClickListener() {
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
        currentPage = 1;
        loadCoupons(true);
    }

    /***
     * 加载我的优惠券
     */
    private void loadCoupons(boolean showLoading) {
        // Without a network, nothing is sent and a retry view offers to reload page one.
        if (NetStatusHelper.isNetworkAvailable(mContext)) {
            // true starts over at page one with paging allowed again. false asks for the next
            // page; once hasMore is false, the page number stays the same and the list shows its
            // no-more footer before the request goes out.
            if (showLoading) {
                currentPage = 1;
                hasMore = true;
            } else {
                if (hasMore) {
                    currentPage++;
                } else {
                    mRecyclerView.setNoMore(true);
                }
            }
            if (mRecyclerView != null) {
                mRecyclerView.setRefreshing(showLoading);
            }
            if (mSwipeRefreshLayout != null) {
                mSwipeRefreshLayout.setRefreshing(showLoading);
            }
            // The request carries the page, the list type, the selection mode, the shop window id
            // and the showLoading flag; showValue later takes its flag from the result's
            // isShowLoading.
            CommonRequestBean commonRequestBean = new CommonRequestBean();
            commonRequestBean.setShowLoading(showLoading);
            commonRequestBean.setCurrent(currentPage);
            commonRequestBean.setType(listType);
            commonRequestBean.setActFlag(actFlag);
            commonRequestBean.setShopWindowId(shopWindowId);
            presenter.onValue(commonRequestBean);
        } else {
            showRetryView(true);
        }

    }

    /**
     * The retry click repeats the load with the flag given here, which loadCoupons passes as true.
     */
    private void showRetryView(final boolean showLoading) {
        mRecyclerView.setVisibility(View.INVISIBLE);
        toggleErrorView(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadCoupons(showLoading);
            }
        });
    }

    private void renderCoupons(List<CouponListBean.RecordsBean> mCoupons, boolean showLoading) {
        // Null and empty batches are treated alike. On page one they show the empty view with the
        // history row and stop paging; on later pages they only mark the end of the list.
        if (currentPage == 1 && (mCoupons != null && mCoupons.size() == 0 || mCoupons == null)) {
            showEmptyView(R.drawable.ic_empty, "暂无内容");
            tvHistoryCoupon.setVisibility(View.VISIBLE);
            hasMore = false;
        } else if (currentPage != 1 && (mCoupons != null && mCoupons.size() == 0 || mCoupons == null)) {
            showNoMore();
        } else {

            // The first non-empty batch is kept by reference, so addAll on later pages also grows
            // that batch's list.
            if (ListUtils.isEmpty(couponList)) {
                couponList = mCoupons;
            } else {
                couponList.addAll(mCoupons);
            }
            for (int i = 0; i < mCoupons.size(); i++) {
                CouponListBean.RecordsBean couponBean = mCoupons.get(i);
                // Id 42 becomes "42", which matches an entry from the couponIds extra "42,57".
                String couponId = String.valueOf(couponBean.getUserCouponId());
                // Selection flags come from the current selections, which start from the couponIds
                // passed in at start.
                if (selectedCouponIds.contains(couponId)) {
                    couponBean.setSelectFlag(true);
                } else {
                    couponBean.setSelectFlag(false);
                }
            }
            Logger.e(showLoading);

            // Only the new batch goes to the adapter, together with the result's showLoading flag.
            adapter.setCoupons(mCoupons, showLoading);
            mRecyclerView.refreshComplete(mCoupons.size());
            recyclerAdapter.notifyDataSetChanged();


            if (showLoading && mSwipeRefreshLayout != null) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
            mRecyclerView.refreshComplete(mCoupons.size());
            // Page one jumps back to the top, so a refresh shows the first coupon.
            if (currentPage == 1) mRecyclerView.scrollToPosition(0);
        }
    }

    private void showNoMore() {
        // Used when a later page comes back empty; it stops further page increments.
        mRecyclerView.setNoMore(true);
        hasMore = false;
    }

    @Override
    public void onLoadMore() {
        // Reaching the end of the list loads the next page without resetting paging.
        loadCoupons(false);
    }

    @Override
    public void showValue(Object value) {
        // A page result carries the records and the showLoading flag; null records are handled
        // like an empty first page.
        if (value instanceof CouponListBean) {
            couponListResult = (CouponListBean) value;
            if (couponListResult == null || couponListResult.getRecords() == null) {
                showEmptyView(R.drawable.ic_empty, "暂无内容");
                tvHistoryCoupon.setVisibility(View.VISIBLE);
                hasMore = false;
            } else {
                showLoading = couponListResult.isShowLoading();
                renderCoupons(couponListResult.getRecords(), showLoading);
            }
        } else if (ListUtils.isNotEmpty((List) value)) {

            // A plain non-empty list is shown whole with the same tick marking, is always passed
            // with true, and stops the refresh spinner.
            for (int i = 0; i < ((List) value).size(); i++) {
                CouponListBean.RecordsBean couponBean = (CouponListBean.RecordsBean) ((List) value).get(i);
                String couponId = String.valueOf(couponBean.getUserCouponId());
                if (selectedCouponIds.contains(couponId)) {
                    couponBean.setSelectFlag(true);
                } else {
                    couponBean.setSelectFlag(false);
                }
            }
                Logger.e(showLoading);
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                adapter.setCoupons((List<CouponListBean.RecordsBean>) value, true);
        } else {
            // Reached for null or an empty list.
            showEmptyView(R.drawable.ic_empty, "暂无内容");
            tvHistoryCoupon.setVisibility(View.VISIBLE);
            hasMore = false;
        }
        // Every path ends by showing the list again, which undoes the INVISIBLE set by showError
        // and showRetryView.
        mRecyclerView.setVisibility(View.VISIBLE);


    }
}
