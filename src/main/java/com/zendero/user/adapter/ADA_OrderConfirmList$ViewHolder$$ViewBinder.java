/*
 * Finds the header, booking-time, summary and dish-list views of an order-confirm row by resource
 * id and casts each to the matching holder field. unbind nulls those same four fields so the
 * holder releases its views.
 */
package com.zendero.user.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zendero.user.R;

public class ADA_OrderConfirmList$ViewHolder$$ViewBinder<T extends ADA_OrderConfirmList.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field description when an id is missing from the row
   * layout. Each lookup is independent of the others.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_window, "field 'tvWindow'");
    target.tvWindow = finder.castView(view, R.id.tv_window, "field 'tvWindow'");
    view = finder.findRequiredView(source, R.id.tv_book_time, "field 'tvBookTime'");
    target.tvBookTime = finder.castView(view, R.id.tv_book_time, "field 'tvBookTime'");
    view = finder.findRequiredView(source, R.id.tv_sub_amount, "field 'tvSubAmount'");
    target.tvSubAmount = finder.castView(view, R.id.tv_sub_amount, "field 'tvSubAmount'");
    view = finder.findRequiredView(source, R.id.ll_food_List, "field 'llFoodList'");
    target.llFoodList = finder.castView(view, R.id.ll_food_List, "field 'llFoodList'");
  }

  @Override public void unbind(T target) {
    target.tvWindow = null;
    target.tvBookTime = null;
    target.tvSubAmount = null;
    target.llFoodList = null;
  }
}
