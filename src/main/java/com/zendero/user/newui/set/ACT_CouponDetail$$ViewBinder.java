/*
 * Copies eleven views from the coupon detail layout into the matching fields of an
 * ACT_CouponDetail, and clears them again. bind looks up each id in source through the ButterKnife
 * finder, requires that the view exists and casts it to the field's type. A layout that lacks one
 * of these ids, or holds a view of another type there, fails in bind with a message naming the
 * field. unbind sets the same eleven fields back to null so the activity no longer holds the
 * views.
 */
package com.zendero.user.newui.set;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zendero.user.R;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * The type bound lets ACT_CouponDetail or any subclass use this binder. The fields it writes are
 * package-private, so the binder must stay in the activity's package.
 */
public class ACT_CouponDetail$$ViewBinder<T extends ACT_CouponDetail> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each line passes the id and the field description twice, once to find the view and once
        // to cast it, so either failure reports which field was meant.
        target.tvCouponType = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_coupon_type, "field 'tvCouponType'"), R.id.tv_coupon_type, "field 'tvCouponType'");
        target.llCouponDetail = (AutoLinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_coupon_detail, "field 'llCouponDetail'"), R.id.ll_coupon_detail, "field 'llCouponDetail'");
        target.tvRmbSymbol = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.rmb_symbol, "field 'tvRmbSymbol'"), R.id.rmb_symbol, "field 'tvRmbSymbol'");
        target.tvAmount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'"), R.id.tv_amount, "field 'tvAmount'");
        target.tvUsageRule = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_usage_rule, "field 'tvUsageRule'"), R.id.tv_usage_rule, "field 'tvUsageRule'");
        target.tvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
        target.tvTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
        target.tvRemarks1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_remarks_1, "field 'tvRemarks1'"), R.id.tv_remarks_1, "field 'tvRemarks1'");
        target.tvRemarks2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_remarks_2, "field 'tvRemarks2'"), R.id.tv_remarks_2, "field 'tvRemarks2'");
        target.tvRemarks3 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_remarks_3, "field 'tvRemarks3'"), R.id.tv_remarks_3, "field 'tvRemarks3'");
        target.tvRemarks4 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_remarks_4, "field 'tvRemarks4'"), R.id.tv_remarks_4, "field 'tvRemarks4'");
    }

    @Override
    public void unbind(T target) {
        // This must list the same fields that bind sets; a field that bind sets but that is not
        // cleared here stays referenced after unbind.
        target.tvCouponType = null;
        target.llCouponDetail = null;
        target.tvRmbSymbol = null;
        target.tvAmount = null;
        target.tvUsageRule = null;
        target.tvName = null;
        target.tvTime = null;
        target.tvRemarks1 = null;
        target.tvRemarks2 = null;
        target.tvRemarks3 = null;
        target.tvRemarks4 = null;
    }
}
