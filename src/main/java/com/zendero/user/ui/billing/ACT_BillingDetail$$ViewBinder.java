/*
 * Connects the billing detail screen's layout to its activity. bind finds each of the fourteen
 * required views by id in source and casts it into the matching target field: thirteen TextViews
 * for the status, dates, title, amounts, people, order and restaurant, plus the LinearLayout that
 * wraps them. No click listeners are set here, because the detail screen only displays data.
 * unbind sets every one of those fields back to null.
 */
package com.zendero.user.ui.billing;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zendero.user.R;

public class ACT_BillingDetail$$ViewBinder<T extends ACT_BillingDetail> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails if an id is missing from the layout. The quoted description names the
   * field, so a layout that lacks a view reports which field could not be bound.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_bill_state, "field 'tvBillState'");
    target.tvBillState = finder.castView(view, R.id.tv_bill_state, "field 'tvBillState'");
    view = finder.findRequiredView(source, R.id.tv_bill_update_time, "field 'tvBillUpdateTime'");
    target.tvBillUpdateTime = finder.castView(view, R.id.tv_bill_update_time, "field 'tvBillUpdateTime'");
    view = finder.findRequiredView(source, R.id.tv_bill_desc, "field 'tvBillDesc'");
    target.tvBillDesc = finder.castView(view, R.id.tv_bill_desc, "field 'tvBillDesc'");
    view = finder.findRequiredView(source, R.id.tv_company_name, "field 'tvCompanyName'");
    target.tvCompanyName = finder.castView(view, R.id.tv_company_name, "field 'tvCompanyName'");
    view = finder.findRequiredView(source, R.id.tv_bill_account, "field 'tvBillAccount'");
    target.tvBillAccount = finder.castView(view, R.id.tv_bill_account, "field 'tvBillAccount'");
    view = finder.findRequiredView(source, R.id.tv_create_time, "field 'tvCreateTime'");
    target.tvCreateTime = finder.castView(view, R.id.tv_create_time, "field 'tvCreateTime'");
    view = finder.findRequiredView(source, R.id.tv_create_user, "field 'tvCreateUser'");
    target.tvCreateUser = finder.castView(view, R.id.tv_create_user, "field 'tvCreateUser'");
    view = finder.findRequiredView(source, R.id.tv_order_id, "field 'tvOrderId'");
    target.tvOrderId = finder.castView(view, R.id.tv_order_id, "field 'tvOrderId'");
    view = finder.findRequiredView(source, R.id.tv_reservation_person, "field 'tvReservationPerson'");
    target.tvReservationPerson = finder.castView(view, R.id.tv_reservation_person, "field 'tvReservationPerson'");
    view = finder.findRequiredView(source, R.id.tv_dinner_time, "field 'tvDinnerTime'");
    target.tvDinnerTime = finder.castView(view, R.id.tv_dinner_time, "field 'tvDinnerTime'");
    view = finder.findRequiredView(source, R.id.tv_meal_number, "field 'tvMealNumber'");
    target.tvMealNumber = finder.castView(view, R.id.tv_meal_number, "field 'tvMealNumber'");
    view = finder.findRequiredView(source, R.id.tv_consumption_amount, "field 'tvConsumptionAmount'");
    target.tvConsumptionAmount = finder.castView(view, R.id.tv_consumption_amount, "field 'tvConsumptionAmount'");
    view = finder.findRequiredView(source, R.id.tv_restaurant_name, "field 'tvRestaurantName'");
    target.tvRestaurantName = finder.castView(view, R.id.tv_restaurant_name, "field 'tvRestaurantName'");
    // The activity's getLoadingTargetView returns this wrapping layout.
    view = finder.findRequiredView(source, R.id.layout_bill_detail, "field 'layoutBillDetail'");
    target.layoutBillDetail = finder.castView(view, R.id.layout_bill_detail, "field 'layoutBillDetail'");
  }

  /**
   * Clears the same fourteen fields that bind set, so the activity stops referencing its views
   * once unbound.
   */
  @Override public void unbind(T target) {
    target.tvBillState = null;
    target.tvBillUpdateTime = null;
    target.tvBillDesc = null;
    target.tvCompanyName = null;
    target.tvBillAccount = null;
    target.tvCreateTime = null;
    target.tvCreateUser = null;
    target.tvOrderId = null;
    target.tvReservationPerson = null;
    target.tvDinnerTime = null;
    target.tvMealNumber = null;
    target.tvConsumptionAmount = null;
    target.tvRestaurantName = null;
    target.layoutBillDetail = null;
  }
}
