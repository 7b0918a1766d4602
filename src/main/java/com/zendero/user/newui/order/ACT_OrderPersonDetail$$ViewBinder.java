/*
 * Connects the activity's view fields to the views of its inflated layout and later lets them go.
 * bind looks up each resource id under source through the finder, casts the found view to the
 * field's declared type and stores it in the target; unbind sets the same twenty-two fields back
 * to null. bind has to run after the layout exists and before any of these fields is read. unbind
 * has to come after their last use, because every field is null afterwards.
 */
package com.zendero.user.newui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zendero.user.R;

/**
 * The bound on T accepts ACT_OrderPersonDetail or a subclass, so every package-visible field
 * written below must exist on that activity with a matching view type.
 */
public class ACT_OrderPersonDetail$$ViewBinder<T extends ACT_OrderPersonDetail> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each pair of lines finds a view and then casts it into
    // its field.
    View view;
    // findRequiredView does not hand back null: a layout without tv_count_down makes bind fail
    // instead of leaving tvCountDown empty.
    view = finder.findRequiredView(source, R.id.tv_count_down, "field 'tvCountDown'");
    target.tvCountDown = finder.castView(view, R.id.tv_count_down, "field 'tvCountDown'");
    // Resource id and field name differ here: the view with id item_order_tv_name goes into
    // tvWindow, and item_order_tv_state goes into tvState further down. Renaming either side means
    // editing both the lookup and the cast.
    view = finder.findRequiredView(source, R.id.item_order_tv_name, "field 'tvWindow'");
    target.tvWindow = finder.castView(view, R.id.item_order_tv_name, "field 'tvWindow'");
    view = finder.findRequiredView(source, R.id.tv_distribution, "field 'tvDistribution'");
    target.tvDistribution = finder.castView(view, R.id.tv_distribution, "field 'tvDistribution'");
    // castView converts to the field's declared type, ListView for rvFoodList, so the element in
    // the layout must be a ListView or a subclass of it.
    view = finder.findRequiredView(source, R.id.rv_food_list, "field 'rvFoodList'");
    target.rvFoodList = finder.castView(view, R.id.rv_food_list, "field 'rvFoodList'");
    view = finder.findRequiredView(source, R.id.ll_whole_content, "field 'llWholeContent'");
    target.llWholeContent = finder.castView(view, R.id.ll_whole_content, "field 'llWholeContent'");
    view = finder.findRequiredView(source, R.id.ll_book_time, "field 'llBookTime'");
    target.llBookTime = finder.castView(view, R.id.ll_book_time, "field 'llBookTime'");
    view = finder.findRequiredView(source, R.id.ll_distribution_time, "field 'llDistributionTime'");
    target.llDistributionTime = finder.castView(view, R.id.ll_distribution_time, "field 'llDistributionTime'");
    view = finder.findRequiredView(source, R.id.ll_qr_code, "field 'llQrCode'");
    target.llQrCode = finder.castView(view, R.id.ll_qr_code, "field 'llQrCode'");
    view = finder.findRequiredView(source, R.id.tv_book_time, "field 'tvBookTime'");
    target.tvBookTime = finder.castView(view, R.id.tv_book_time, "field 'tvBookTime'");
    view = finder.findRequiredView(source, R.id.tv_distribution_time, "field 'tvDistributionTime'");
    target.tvDistributionTime = finder.castView(view, R.id.tv_distribution_time, "field 'tvDistributionTime'");
    view = finder.findRequiredView(source, R.id.tv_cancel_order, "field 'tvCancelOrder'");
    target.tvCancelOrder = finder.castView(view, R.id.tv_cancel_order, "field 'tvCancelOrder'");
    view = finder.findRequiredView(source, R.id.tv_order_code, "field 'tvOrderCode'");
    target.tvOrderCode = finder.castView(view, R.id.tv_order_code, "field 'tvOrderCode'");
    view = finder.findRequiredView(source, R.id.ll_state_untake, "field 'llStateUntake'");
    target.llStateUntake = finder.castView(view, R.id.ll_state_untake, "field 'llStateUntake'");
    view = finder.findRequiredView(source, R.id.tv_cancel_order_2, "field 'tvCancelOrder2'");
    target.tvCancelOrder2 = finder.castView(view, R.id.tv_cancel_order_2, "field 'tvCancelOrder2'");
    view = finder.findRequiredView(source, R.id.tv_to_pay, "field 'tvToPay'");
    target.tvToPay = finder.castView(view, R.id.tv_to_pay, "field 'tvToPay'");
    view = finder.findRequiredView(source, R.id.ll_state_unpay, "field 'llStateUnpay'");
    target.llStateUnpay = finder.castView(view, R.id.ll_state_unpay, "field 'llStateUnpay'");
    view = finder.findRequiredView(source, R.id.tv_come_again, "field 'tvComeAgain'");
    target.tvComeAgain = finder.castView(view, R.id.tv_come_again, "field 'tvComeAgain'");
    view = finder.findRequiredView(source, R.id.tv_evaluate, "field 'tvEvaluate'");
    target.tvEvaluate = finder.castView(view, R.id.tv_evaluate, "field 'tvEvaluate'");
    view = finder.findRequiredView(source, R.id.ll_state_unevaluate, "field 'llStateUnevaluate'");
    target.llStateUnevaluate = finder.castView(view, R.id.ll_state_unevaluate, "field 'llStateUnevaluate'");
    view = finder.findRequiredView(source, R.id.item_order_tv_state, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.item_order_tv_state, "field 'tvState'");
    view = finder.findRequiredView(source, R.id.tv_book, "field 'tvBook'");
    target.tvBook = finder.castView(view, R.id.tv_book, "field 'tvBook'");
    view = finder.findRequiredView(source, R.id.iv_arrow_left, "field 'ivArrowLeft'");
    target.ivArrowLeft = finder.castView(view, R.id.iv_arrow_left, "field 'ivArrowLeft'");
  }

  @Override
  public void unbind(T target) {
    target.tvCountDown = null;
    target.tvWindow = null;
    target.tvDistribution = null;
    target.rvFoodList = null;
    target.llWholeContent = null;
    target.llBookTime = null;
    target.llDistributionTime = null;
    target.llQrCode = null;
    target.tvBookTime = null;
    target.tvDistributionTime = null;
    target.tvCancelOrder = null;
    target.tvOrderCode = null;
    target.llStateUntake = null;
    target.tvCancelOrder2 = null;
    target.tvToPay = null;
    target.llStateUnpay = null;
    target.tvComeAgain = null;
    target.tvEvaluate = null;
    target.llStateUnevaluate = null;
    target.tvState = null;
    target.tvBook = null;
    target.ivArrowLeft = null;
  }
}
