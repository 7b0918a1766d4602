/*
 * Looks up each view that ACT_ShopOrderDetail needs from the inflated layout by resource id and
 * stores it in the matching package-visible field of the activity, then clears those same fields
 * again on unbind. ButterKnife drives it through the ViewBinder interface: bind receives a Finder
 * that knows how to search the given source, and unbind receives only the target. Every lookup
 * uses findRequiredView, so a layout without one of these ids makes the whole bind throw an
 * exception naming the field. A null is never left behind in its place. Each pair of lines is
 * independent, so the order of the lookups carries no meaning.
 */
package com.zendero.user.newui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zendero.user.R;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * Typed on T extends ACT_ShopOrderDetail so the same binder also serves subclasses, which inherit
 * these fields.
 */
public class ACT_ShopOrderDetail$$ViewBinder<T extends ACT_ShopOrderDetail>
        implements ButterKnife.ViewBinder<T> {
    /**
     * Fills every field of target from source and must finish before any code reads those fields,
     * since they stay null until then.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; it only carries each found view on to the castView
        // call that follows it.
        View view;
        // The quoted description appears only in the exception message when the id is missing or
        // the view's class does not match. For example, a missing iv_arrow_left is reported as
        // field 'ivArrowLeft'.
        view = finder.findRequiredView(source, R.id.iv_arrow_left, "field 'ivArrowLeft'");
        // castView returns the view typed to the field's declared class through generic inference,
        // so ivArrowLeft gets an ImageView without an explicit cast here.
        target.ivArrowLeft = finder.castView(view, R.id.iv_arrow_left, "field 'ivArrowLeft'");
        view = finder.findRequiredView(source, R.id.item_order_tv_name, "field 'itemOrderTvName'");
        target.itemOrderTvName = finder.castView(view, R.id.item_order_tv_name, "field 'itemOrderTvName'");
        view = finder.findRequiredView(source, R.id.item_order_tv_state, "field 'itemOrderTvState'");
        target.itemOrderTvState = finder.castView(view, R.id.item_order_tv_state, "field 'itemOrderTvState'");
        view = finder.findRequiredView(source, R.id.ll_food_list, "field 'llFoodList'");
        target.llFoodList = finder.castView(view, R.id.ll_food_list, "field 'llFoodList'");
        // ll_refound_money and ll_refound_time are cast to AutoLinearLayout, matching their field
        // types, while the other ll_ containers are plain LinearLayout. If a view's class changes
        // in the layout, the field type must change too or this cast fails.
        view = finder.findRequiredView(source, R.id.ll_refound_money, "field 'llRefoundMoney'");
        target.llRefoundMoney = finder.castView(view, R.id.ll_refound_money, "field 'llRefoundMoney'");
        view = finder.findRequiredView(source, R.id.ll_refound_time, "field 'llRefoundTime'");
        target.llRefoundTime = finder.castView(view, R.id.ll_refound_time, "field 'llRefoundTime'");
        view = finder.findRequiredView(source, R.id.tv_refound_money, "field 'tvRefoundMoney'");
        target.tvRefoundMoney = finder.castView(view, R.id.tv_refound_money, "field 'tvRefoundMoney'");
        view = finder.findRequiredView(source, R.id.tv_refound_time, "field 'tvRefoundTime'");
        target.tvRefoundTime = finder.castView(view, R.id.tv_refound_time, "field 'tvRefoundTime'");
        view = finder.findRequiredView(source, R.id.tv_total, "field 'tvTotal'");
        target.tvTotal = finder.castView(view, R.id.tv_total, "field 'tvTotal'");
        view = finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'");
        target.tvAmount = finder.castView(view, R.id.tv_amount, "field 'tvAmount'");
        view = finder.findRequiredView(source, R.id.tv_order_num, "field 'tvOrderNum'");
        target.tvOrderNum = finder.castView(view, R.id.tv_order_num, "field 'tvOrderNum'");
        view = finder.findRequiredView(source, R.id.tv_running_order_num, "field 'tvRunningOrderNum'");
        target.tvRunningOrderNum = finder.castView(view, R.id.tv_running_order_num, "field 'tvRunningOrderNum'");
        view = finder.findRequiredView(source, R.id.tv_payment_time, "field 'tvPaymentTime'");
        target.tvPaymentTime = finder.castView(view, R.id.tv_payment_time, "field 'tvPaymentTime'");
        view = finder.findRequiredView(source, R.id.tv_pay_time, "field 'tvPayTime'");
        target.tvPayTime = finder.castView(view, R.id.tv_pay_time, "field 'tvPayTime'");
        view = finder.findRequiredView(source, R.id.tv_bill_amount, "field 'tvBillAmount'");
        target.tvBillAmount = finder.castView(view, R.id.tv_bill_amount, "field 'tvBillAmount'");
        view = finder.findRequiredView(source, R.id.tv_discount_amount, "field 'tvDiscountAmount'");
        target.tvDiscountAmount = finder.castView(view, R.id.tv_discount_amount, "field 'tvDiscountAmount'");
        view = finder.findRequiredView(source, R.id.tv_discount_name, "field 'tvDiscountName'");
        target.tvDiscountName = finder.castView(view, R.id.tv_discount_name, "field 'tvDiscountName'");
        view = finder.findRequiredView(source, R.id.ll_discount, "field 'llDiscount'");
        target.llDiscount = finder.castView(view, R.id.ll_discount, "field 'llDiscount'");
        view = finder.findRequiredView(source, R.id.ll_amount, "field 'llAmount'");
        target.llAmount = finder.castView(view, R.id.ll_amount, "field 'llAmount'");
        view = finder.findRequiredView(source, R.id.ll_state_unevaluate, "field 'llStateUnevaluate'");
        target.llStateUnevaluate = finder.castView(view, R.id.ll_state_unevaluate, "field 'llStateUnevaluate'");
        view = finder.findRequiredView(source, R.id.tv_actual_amount, "field 'tvActualAmount'");
        target.tvActualAmount = finder.castView(view, R.id.tv_actual_amount, "field 'tvActualAmount'");
        view = finder.findRequiredView(source, R.id.tv_payment, "field 'tvPayment'");
        target.tvPayment = finder.castView(view, R.id.tv_payment, "field 'tvPayment'");
        // ll_whole_content is also what the activity returns as its loading target view, so it has
        // to be bound before that getter is used.
        view = finder.findRequiredView(source, R.id.ll_whole_content, "field 'llWholeContent'");
        target.llWholeContent = finder.castView(view, R.id.ll_whole_content, "field 'llWholeContent'");
        view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
        target.layoutContent = finder.castView(view, R.id.layout_content, "field 'layoutContent'");
        // This and the next four containers are the rows the activity hides for cancelled orders;
        // they are bound like the rest whatever the order state.
        view = finder.findRequiredView(source, R.id.ll_running_order_num, "field 'llRunningOrderNum'");
        target.llRunningOrderNum = finder.castView(view, R.id.ll_running_order_num, "field 'llRunningOrderNum'");
        view = finder.findRequiredView(source, R.id.ll_payment_time, "field 'llPaymentTime'");
        target.llPaymentTime = finder.castView(view, R.id.ll_payment_time, "field 'llPaymentTime'");
        view = finder.findRequiredView(source, R.id.ll_pay_type, "field 'llPayType'");
        target.llPayType = finder.castView(view, R.id.ll_pay_type, "field 'llPayType'");
        view = finder.findRequiredView(source, R.id.ll_bill_amount, "field 'llBillAmount'");
        target.llBillAmount = finder.castView(view, R.id.ll_bill_amount, "field 'llBillAmount'");
        view = finder.findRequiredView(source, R.id.ll_actual_amount, "field 'llActualAmount'");
        target.llActualAmount = finder.castView(view, R.id.ll_actual_amount, "field 'llActualAmount'");
    }

    /**
     * Sets every field bound above back to null so the activity keeps no view references after
     * unbinding. This list must be kept in step with bind whenever a field is added or removed.
     */
    @Override
    public void unbind(T target) {
        target.ivArrowLeft = null;
        target.itemOrderTvName = null;
        target.itemOrderTvState = null;
        target.llFoodList = null;
        target.llRefoundMoney = null;
        target.llRefoundTime = null;
        target.tvRefoundMoney = null;
        target.tvRefoundTime = null;
        target.tvTotal = null;
        target.tvAmount = null;
        target.tvOrderNum = null;
        target.tvRunningOrderNum = null;
        target.tvPaymentTime = null;
        target.tvPayTime = null;
        target.tvBillAmount = null;
        target.tvDiscountAmount = null;
        target.tvDiscountName = null;
        target.llDiscount = null;
        target.llAmount = null;
        target.llStateUnevaluate = null;
        target.tvActualAmount = null;
        target.tvPayment = null;
        target.llWholeContent = null;
        target.layoutContent = null;
        target.llRunningOrderNum = null;
        target.llPaymentTime = null;
        target.llPayType = null;
        target.llBillAmount = null;
        target.llActualAmount = null;
    }
}
