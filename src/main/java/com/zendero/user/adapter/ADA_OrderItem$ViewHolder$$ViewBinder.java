/*
 * Resolves the four texts of an order-detail row, namely name, quantity, remarks and price, by
 * resource id and assigns each to the holder field of the same name. unbind sets all four fields
 * back to null, so the holder no longer references the row's views.
 */
package com.zendero.user.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zendero.user.R;

public class ADA_OrderItem$ViewHolder$$ViewBinder<T extends ADA_OrderItem.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field description if the row layout lacks an id.
   * castView narrows each found view to TextView for assignment.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_order_tv_name, "field 'item_order_tv_name'");
    target.item_order_tv_name = finder.castView(view, R.id.item_order_tv_name, "field 'item_order_tv_name'");
    view = finder.findRequiredView(source, R.id.item_order_tv_number, "field 'item_order_tv_number'");
    target.item_order_tv_number = finder.castView(view, R.id.item_order_tv_number, "field 'item_order_tv_number'");
    view = finder.findRequiredView(source, R.id.tv_remarks, "field 'tv_remarks'");
    target.tv_remarks = finder.castView(view, R.id.tv_remarks, "field 'tv_remarks'");
    view = finder.findRequiredView(source, R.id.item_order_tv_price, "field 'item_order_tv_price'");
    target.item_order_tv_price = finder.castView(view, R.id.item_order_tv_price, "field 'item_order_tv_price'");
  }

  @Override public void unbind(T target) {
    target.item_order_tv_name = null;
    target.item_order_tv_number = null;
    target.tv_remarks = null;
    target.item_order_tv_price = null;
  }
}
