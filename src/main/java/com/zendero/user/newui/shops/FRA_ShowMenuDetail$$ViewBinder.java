/*
 * Binds the menu fragment's required RecyclerView (id content_listView) into orderListView and
 * clears it on unbind; bind fails if the layout has no view with that id.
 */
package com.zendero.user.newui.shops;

import android.view.View;

import butterknife.ButterKnife;

import com.zendero.user.R;

public class FRA_ShowMenuDetail$$ViewBinder<T extends FRA_ShowMenuDetail> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.content_listView, "field 'orderListView'");
    target.orderListView = finder.castView(view, R.id.content_listView, "field 'orderListView'");
  }

  @Override
  public void unbind(T target) {
    target.orderListView = null;
  }
}
