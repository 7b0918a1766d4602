/*
 * Connects the order-detail screen's layout to an ACT_OrderDetail instance and later disconnects
 * it. bind looks up each id through the supplied Finder in source and stores the view in the
 * matching activity field, casting it to the field's declared type unless that field is a plain
 * View. For five ids it also attaches a debouncing listener that forwards the tap to
 * target.onClick. unbind nulls exactly the fields bind filled, in the same order, so the two lists
 * must be changed together when a binding is added or removed. Every lookup is required, so bind
 * expects the full layout to be inflated first.
 */
package com.zendero.user.ui.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zendero.user.R;

/**
 * The target fields are declared without an access modifier, so this binder writes them directly
 * and must stay in the same package as ACT_OrderDetail; bounding T by that activity lets those
 * writes type-check.
 */
public class ACT_OrderDetail$$ViewBinder<T extends ACT_OrderDetail> implements ButterKnife.ViewBinder<T> {
  /**
   * One local view is reused for each lookup. The quoted string in every call names the field or
   * method being bound, and the Finder puts it into its error when the id is not found, which
   * stops the rest of the binding.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // layout_content and main_layout are declared as View in the activity, so the found view is
    // assigned as is, with no castView step.
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layout_content'");
    target.layout_content = view;
    view = finder.findRequiredView(source, R.id.main_layout, "field 'main_layout'");
    target.main_layout = view;
    // iv_right is both a field and a click source: castView gives the ImageView for the field, and
    // the listener is set on the same found view object, so both refer to one widget.
    view = finder.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'onClick'");
    target.iv_right = finder.castView(view, R.id.iv_right, "field 'iv_right'");
    // The debouncing listener lets one tap through and ignores further taps until its posted
    // re-enable runs, so a fast double tap does not open two screens or start two calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.order_tv_state, "field 'order_tv_state'");
    target.order_tv_state = finder.castView(view, R.id.order_tv_state, "field 'order_tv_state'");
    view = finder.findRequiredView(source, R.id.order_tv_time, "field 'order_tv_time'");
    target.order_tv_time = finder.castView(view, R.id.order_tv_time, "field 'order_tv_time'");
    // Here the id and the field name differ (tv_apply_amount into tvApplyAmount). The description
    // string follows the field, so renaming the field in the activity means changing both this
    // assignment and its message.
    view = finder.findRequiredView(source, R.id.tv_apply_amount, "field 'tvApplyAmount'");
    target.tvApplyAmount = finder.castView(view, R.id.tv_apply_amount, "field 'tvApplyAmount'");
    view = finder.findRequiredView(source, R.id.tv_apply_status, "field 'tvApplyStatus'");
    target.tvApplyStatus = finder.castView(view, R.id.tv_apply_status, "field 'tvApplyStatus'");
    view = finder.findRequiredView(source, R.id.layout_apply, "field 'layoutApply' and method 'onClick'");
    target.layoutApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.order_tv_type, "field 'order_tv_type'");
    target.order_tv_type = finder.castView(view, R.id.order_tv_type, "field 'order_tv_type'");
    view = finder.findRequiredView(source, R.id.order_tv_number, "field 'order_tv_number'");
    target.order_tv_number = finder.castView(view, R.id.order_tv_number, "field 'order_tv_number'");
    view = finder.findRequiredView(source, R.id.ll_pay_code, "field 'll_pay_code'");
    target.ll_pay_code = finder.castView(view, R.id.ll_pay_code, "field 'll_pay_code'");
    view = finder.findRequiredView(source, R.id.tv_pay_code, "field 'tv_pay_code'");
    target.tv_pay_code = finder.castView(view, R.id.tv_pay_code, "field 'tv_pay_code'");
    view = finder.findRequiredView(source, R.id.order_tv_create_date, "field 'order_tv_create_date'");
    target.order_tv_create_date = finder.castView(view, R.id.order_tv_create_date, "field 'order_tv_create_date'");
    view = finder.findRequiredView(source, R.id.order_tv_dinner_time, "field 'order_tv_dinner_time'");
    target.order_tv_dinner_time = finder.castView(view, R.id.order_tv_dinner_time, "field 'order_tv_dinner_time'");
    view = finder.findRequiredView(source, R.id.order_tv_dinner_number, "field 'order_tv_dinner_number'");
    target.order_tv_dinner_number = finder.castView(view, R.id.order_tv_dinner_number, "field 'order_tv_dinner_number'");
    // The tv_table id lands in order_tv_table, and just below ll_order_remark, layout_table and
    // tv_order_remark land in mRemarkLayout, llTable and mRemarkTv, so searching by id alone will
    // not find these fields.
    view = finder.findRequiredView(source, R.id.tv_table, "field 'order_tv_table'");
    target.order_tv_table = finder.castView(view, R.id.tv_table, "field 'order_tv_table'");
    view = finder.findRequiredView(source, R.id.ll_order_remark, "field 'mRemarkLayout'");
    target.mRemarkLayout = finder.castView(view, R.id.ll_order_remark, "field 'mRemarkLayout'");
    view = finder.findRequiredView(source, R.id.layout_table, "field 'llTable'");
    target.llTable = finder.castView(view, R.id.layout_table, "field 'llTable'");
    view = finder.findRequiredView(source, R.id.tv_order_remark, "field 'mRemarkTv'");
    target.mRemarkTv = finder.castView(view, R.id.tv_order_remark, "field 'mRemarkTv'");
    view = finder.findRequiredView(source, R.id.order_tv_bussiness_name, "field 'order_tv_bussiness_name'");
    target.order_tv_bussiness_name = finder.castView(view, R.id.order_tv_bussiness_name, "field 'order_tv_bussiness_name'");
    view = finder.findRequiredView(source, R.id.order_tv_address, "field 'order_tv_address'");
    target.order_tv_address = finder.castView(view, R.id.order_tv_address, "field 'order_tv_address'");
    view = finder.findRequiredView(source, R.id.order_tv_total_price, "field 'order_tv_total_price'");
    target.order_tv_total_price = finder.castView(view, R.id.order_tv_total_price, "field 'order_tv_total_price'");
    view = finder.findRequiredView(source, R.id.order_layout_dish, "field 'order_layout_dish'");
    target.order_layout_dish = view;
    view = finder.findRequiredView(source, R.id.order_listView, "field 'order_listView'");
    target.order_listView = finder.castView(view, R.id.order_listView, "field 'order_listView'");
    view = finder.findRequiredView(source, R.id.layout_paymethod, "field 'layout_paymethod'");
    target.layout_paymethod = view;
    view = finder.findRequiredView(source, R.id.order_tv_pay_name, "field 'order_tv_pay_name'");
    target.order_tv_pay_name = finder.castView(view, R.id.order_tv_pay_name, "field 'order_tv_pay_name'");
    view = finder.findRequiredView(source, R.id.tv_order_money, "field 'tv_order_money'");
    target.tv_order_money = finder.castView(view, R.id.tv_order_money, "field 'tv_order_money'");
    view = finder.findRequiredView(source, R.id.tv_privilege_amount, "field 'tv_privilege_amount'");
    target.tv_privilege_amount = finder.castView(view, R.id.tv_privilege_amount, "field 'tv_privilege_amount'");
    view = finder.findRequiredView(source, R.id.tv_order_real_pay_money, "field 'tv_order_real_pay_money'");
    target.tv_order_real_pay_money = finder.castView(view, R.id.tv_order_real_pay_money, "field 'tv_order_real_pay_money'");
    view = finder.findRequiredView(source, R.id.order_tv_payee, "field 'order_tv_payee'");
    target.order_tv_payee = finder.castView(view, R.id.order_tv_payee, "field 'order_tv_payee'");
    view = finder.findRequiredView(source, R.id.order_tv_pay_time, "field 'order_tv_pay_time'");
    target.order_tv_pay_time = finder.castView(view, R.id.order_tv_pay_time, "field 'order_tv_pay_time'");
    view = finder.findRequiredView(source, R.id.layout_receipt, "field 'layout_receipt'");
    target.layout_receipt = view;
    view = finder.findRequiredView(source, R.id.recyclerViewReceipt, "field 'recyclerViewReceipt'");
    target.recyclerViewReceipt = finder.castView(view, R.id.recyclerViewReceipt, "field 'recyclerViewReceipt'");
    view = finder.findRequiredView(source, R.id.tv_more, "field 'tvMore'");
    target.tvMore = finder.castView(view, R.id.tv_more, "field 'tvMore'");
    // layoutShowMore is both stored and clickable; its tap reaches the same onClick, which tells
    // the sources apart by view id.
    view = finder.findRequiredView(source, R.id.layout_show_more, "field 'layoutShowMore' and method 'onClick'");
    target.layoutShowMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvMoreHint is kept as a plain View because the activity only changes its visibility.
    view = finder.findRequiredView(source, R.id.tv_more_hint, "field 'tvMoreHint'");
    target.tvMoreHint = view;
    // layout_order_money is cast to RelativeLayout and the two privilege layouts to LinearLayout;
    // castView reports an error if the layout declares a different widget type for the id.
    view = finder.findRequiredView(source, R.id.layout_order_money, "field 'layout_order_money'");
    target.layout_order_money = finder.castView(view, R.id.layout_order_money, "field 'layout_order_money'");
    view = finder.findRequiredView(source, R.id.layout_privilege_amount, "field 'layout_privilege_amount'");
    target.layout_privilege_amount = finder.castView(view, R.id.layout_privilege_amount, "field 'layout_privilege_amount'");
    view = finder.findRequiredView(source, R.id.layout_use_privilege, "field 'layout_use_privilege'");
    target.layout_use_privilege = finder.castView(view, R.id.layout_use_privilege, "field 'layout_use_privilege'");
    view = finder.findRequiredView(source, R.id.layout_meals_reason, "field 'layout_meals_reason'");
    target.layout_meals_reason = view;
    view = finder.findRequiredView(source, R.id.tv_meals_reason, "field 'tv_meals_reason'");
    target.tv_meals_reason = finder.castView(view, R.id.tv_meals_reason, "field 'tv_meals_reason'");
    view = finder.findRequiredView(source, R.id.ll_layout_end, "field 'layoutEnd'");
    target.layoutEnd = finder.castView(view, R.id.ll_layout_end, "field 'layoutEnd'");
    view = finder.findRequiredView(source, R.id.flowLayoutHistory, "field 'flowLayout'");
    target.flowLayout = finder.castView(view, R.id.flowLayoutHistory, "field 'flowLayout'");
    // layout_bussiness_infor and im_phone are looked up only to attach a listener, so no field is
    // assigned and unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.layout_bussiness_infor, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.im_phone, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clearing every field stops the activity from holding the views after unbinding; the listeners
   * set in bind stay on the views and are not removed here.
   */
  @Override public void unbind(T target) {
    target.layout_content = null;
    target.main_layout = null;
    target.iv_right = null;
    target.order_tv_state = null;
    target.order_tv_time = null;
    target.tvApplyAmount = null;
    target.tvApplyStatus = null;
    target.layoutApply = null;
    target.order_tv_type = null;
    target.order_tv_number = null;
    target.ll_pay_code = null;
    target.tv_pay_code = null;
    target.order_tv_create_date = null;
    target.order_tv_dinner_time = null;
    target.order_tv_dinner_number = null;
    target.order_tv_table = null;
    target.mRemarkLayout = null;
    target.llTable = null;
    target.mRemarkTv = null;
    target.order_tv_bussiness_name = null;
    target.order_tv_address = null;
    target.order_tv_total_price = null;
    target.order_layout_dish = null;
    target.order_listView = null;
    target.layout_paymethod = null;
    target.order_tv_pay_name = null;
    target.tv_order_money = null;
    target.tv_privilege_amount = null;
    target.tv_order_real_pay_money = null;
    target.order_tv_payee = null;
    target.order_tv_pay_time = null;
    target.layout_receipt = null;
    target.recyclerViewReceipt = null;
    target.tvMore = null;
    target.layoutShowMore = null;
    target.tvMoreHint = null;
    target.layout_order_money = null;
    target.layout_privilege_amount = null;
    target.layout_use_privilege = null;
    target.layout_meals_reason = null;
    target.tv_meals_reason = null;
    target.layoutEnd = null;
    target.flowLayout = null;
  }
}
