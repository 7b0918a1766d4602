/*
 * Finds the required order list by id in the source, casts it to PLALoadMoreListView for
 * FRA_OrderOrganizationDetail, and unbind clears that field again.
 */
package com.zendero.user.newui.order;

import android.view.View;

import butterknife.ButterKnife;

import com.zendero.user.R;

public class FRA_OrderOrganizationDetail$$ViewBinder<T extends com.zendero.user.newui.order.FRA_OrderOrganizationDetail> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_list_view, "field 'orderListView'");
    target.orderListView = finder.castView(view, R.id.order_list_view, "field 'orderListView'");
  }

  @Override
  public void unbind(T target) {
    target.orderListView = null;
  }
}
