/*
 * Shows the user's own coupons in a read-only list. initViewsAndEvents wires up the list and
 * CouponListPresenter, then requests the coupons. Replies come back through showValue, which
 * passes the records to showCoupons. Failures come through showErrorMessage and onError, which
 * swap the list for a retry view. A null reply and an empty records list both lead to the same
 * empty-state view.
 */
package com.zendero.user.ui.coupon;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.ActivityPayload;
import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.netstatus.NetStatusHelper;
import com.zendero.user.R;
import com.zendero.user.adapter.ADA_CouponList;
import com.zendero.user.bean.CommonRequestBean;
import com.zendero.user.bean.CouponListBean;
import com.zendero.user.presenter.impl.CouponListPresenter;
import com.zendero.user.view.GenericValueCallback;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

public class ACT_CouponList extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, GenericValueCallback<CouponListBean> {
    @Bind(R.id.list_view)
    LuRecyclerView mRecyclerView;
    @Bind(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.ll_empty_coupon)
    AutoLinearLayout emptyCoupon;
    private LuRecyclerViewAdapter recyclerAdapter;
    private CouponListPresenter couponListPresenter;
    private ADA_CouponList couponAdapter;

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.act_mine_coupon_list;
    }

    @Override
    protected void onEventReceived(ActivityPayload activityPayload) {

    }

    @Override
    protected View getLoadingTargetView() {
        return mSwipeRefreshLayout;
    }

    @Override
    protected void initViewsAndEvents() {
        setToolbarTitle(getString(R.string.my_coupon));
        mSwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.gplus_color_1), ContextCompat.getColor(mContext, R.color.gplus_color_2), ContextCompat.getColor(mContext, R.color.gplus_color_3), ContextCompat.getColor(mContext, R.color.gplus_color_4));
        // The pull gesture is turned off and no refresh listener is registered, so the swipe
        // layout only serves as the loading target.
        mSwipeRefreshLayout.setEnabled(false);
        // This activity is passed as both arguments; the presenter's answers reach the
        // GenericValueCallback methods below.
        couponListPresenter = new CouponListPresenter(this, this);
        // Tells the RecyclerView that data changes do not alter its own size, so it can skip
        // re-measuring itself.
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(layoutManager);
        couponAdapter = new ADA_CouponList(mContext, 0);
        recyclerAdapter = new LuRecyclerViewAdapter(couponAdapter);
        mRecyclerView.setAdapter(recyclerAdapter);
        requestCoupons(true);
    }

    @Override
    protected void onNetworkConnected(NetStatusHelper.NetStatusCallback netStatusCallback) {

    }

    @Override
    protected void onNetworkDisconnected() {

    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @Override
    protected BaseAppCompatActivity.ToolbarPosition getOverridePendingTransitionMode() {
        return BaseAppCompatActivity.ToolbarPosition.RIGHT;
    }

    @Override
    public void showErrorMessage(String msg) {
        mRecyclerView.setVisibility(View.INVISIBLE);
        // On retry, the error view is first shown again with a new listener, then the list is
        // requested once more. showValue makes the list visible again once data arrives.
        toggleNetworkError(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRetryView(false);
                requestCoupons(true);
            }
        });
    }

    @Override
    public void onError(ApiError error) {
        // A null error only stops the spinner; a non-null one shows the retry view.
        mSwipeRefreshLayout.setRefreshing(false);
        if (error != null) {
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showRetryView(false);
                    requestCoupons(true);
                }
            });
        }
    }

    @Override
    public void onRefresh() {
        // Both the swipe spinner and the LuRecyclerView are put into the refreshing state before
        // the request; showCoupons ends the list's refresh through refreshComplete.
        mSwipeRefreshLayout.setRefreshing(true);
        mRecyclerView.setRefreshing(true);
        requestCoupons(true);
    }

    private void requestCoupons(boolean showLoading) {
        CommonRequestBean entity = new CommonRequestBean();
        entity.setShowLoading(showLoading);
        couponListPresenter.onValue(entity);
    }

    /**
     * Hides the list and shows the network error view, whose button requests again with the given
     * showLoading flag.
     */
    private void showRetryView(final boolean showLoading) {
        mRecyclerView.setVisibility(View.INVISIBLE);
        toggleNetworkError(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestCoupons(showLoading);
            }
        });
    }

    private void showCoupons(List<CouponListBean.RecordsBean> coupons) {
        // The condition reduces to coupons being null or empty, and both cases show the empty
        // state. Example: a list of size 0 takes this branch.
        if (coupons != null && coupons.size() == 0 || coupons == null) {
            showEmptyView(R.drawable.ic_coupon_empty, mContext.getResources().getString(R.string.coupon_empty_hint));
        } else {
            couponAdapter.setDataList(coupons);
            // refreshComplete receives the item count, such as 5 for five records, to end the
            // list's refreshing state.
            mRecyclerView.refreshComplete(coupons.size());
            recyclerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showValue(CouponListBean value) {
        // The list is made visible first because the error paths set it to INVISIBLE.
        mRecyclerView.setVisibility(View.VISIBLE);
        if (value != null) {
            showCoupons(value.getRecords());
        } else {
            //显示暂时没有优惠券提示
            showEmptyView(R.drawable.ic_coupon_empty, mContext.getResources().getString(R.string.coupon_empty_hint));
        }
    }
}
