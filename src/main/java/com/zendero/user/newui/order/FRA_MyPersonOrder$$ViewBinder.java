/*
 * Binds and releases the four view fields of FRA_MyPersonOrder for ButterKnife. bind looks up each
 * view by its id in the given source and stores it in the fragment, casting it where the field
 * type is narrower than View. unbind clears the same four fields, so the fragment keeps no views
 * after teardown.
 */
package com.zendero.user.newui.order;

import android.view.View;

import butterknife.ButterKnife;

import com.zendero.user.R;

public class FRA_MyPersonOrder$$ViewBinder<T extends com.zendero.user.newui.order.FRA_MyPersonOrder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given field text if the id is missing, so each of these ids
    // must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.rl_bar, "field 'rlBar'");
    target.rlBar = view;
    view = finder.findRequiredView(source, R.id.ll_hint, "field 'llHint'");
    target.llHint = finder.castView(view, R.id.ll_hint, "field 'llHint'");
    view = finder.findRequiredView(source, R.id.vp_my_order, "field 'vpMyOrder'");
    target.vpMyOrder = finder.castView(view, R.id.vp_my_order, "field 'vpMyOrder'");
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
    target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
  }

  @Override
  public void unbind(T target) {
    target.rlBar = null;
    target.llHint = null;
    target.vpMyOrder = null;
    target.tabs = null;
  }
}
