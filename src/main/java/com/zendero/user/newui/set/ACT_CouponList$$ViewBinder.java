/*
 * Copies five views from the coupon list layout into an ACT_CouponList: the recycler, the
 * swipe-refresh container, the empty-state block, the history row and the confirm label. A missing
 * id, or a view of another type, fails in bind with a message naming the field. unbind sets the
 * same five fields back to null.
 */
package com.zendero.user.newui.set;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.zendero.user.R;
import com.zhy.autolayout.AutoLinearLayout;

public class ACT_CouponList$$ViewBinder<T extends ACT_CouponList> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mRecyclerView = (LuRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.list_view, "field 'mRecyclerView'"), R.id.list_view, "field 'mRecyclerView'");
        target.mSwipeRefreshLayout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'"), R.id.swipe_layout, "field 'mSwipeRefreshLayout'");
        target.emptyCoupon = (AutoLinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_empty_coupon, "field 'emptyCoupon'"), R.id.ll_empty_coupon, "field 'emptyCoupon'");
        // The view with id tv_history_coupon must be a LinearLayout or a subclass of it;
        // ACT_CouponList uses this row both to open the history and to return the selection.
        target.tvHistoryCoupon = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.tv_history_coupon, "field 'tvHistoryCoupon'"), R.id.tv_history_coupon, "field 'tvHistoryCoupon'");
        target.tvConfirm = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm'"), R.id.tv_confirm, "field 'tvConfirm'");
    }

    @Override
    public void unbind(T target) {
        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;
        target.emptyCoupon = null;
        target.tvHistoryCoupon = null;
        target.tvConfirm = null;
    }
}
