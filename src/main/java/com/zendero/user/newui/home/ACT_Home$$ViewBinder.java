/*
 * Copies views from the inflated layout into the six view fields of an ACT_Home and clears them
 * again. bind looks up each id with findRequiredView, which is given the field name for its error
 * text, then casts the view to the field's type; unbind nulls the same six fields so the activity
 * stops holding its views.
 */
package com.zendero.user.newui.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.zendero.user.R;
import com.zendero.user.widgets.TabBarItem;

public class ACT_Home$$ViewBinder<T extends ACT_Home> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_home, "field 'tabHome'");
    target.tabHome = finder.castView(view, R.id.tab_home, "field 'tabHome'");
    view = finder.findRequiredView(source, R.id.tab_set, "field 'tabSet'");
    target.tabSet = finder.castView(view, R.id.tab_set, "field 'tabSet'");
    view = finder.findRequiredView(source, R.id.tab_message, "field 'tabMessage'");
    target.tabMessage = finder.castView(view, R.id.tab_message, "field 'tabMessage'");
    view = finder.findRequiredView(source, R.id.tab_reserve, "field 'tabReserve'");
    target.tabReserve = finder.castView(view, R.id.tab_reserve, "field 'tabReserve'");
    view = finder.findRequiredView(source, R.id.ll_scan, "field 'llScan'");
    target.llScan = finder.castView(view, R.id.ll_scan, "field 'llScan'");
    view = finder.findRequiredView(source, R.id.fl_home, "field 'flHome'");
    target.flHome = finder.castView(view, R.id.fl_home, "field 'flHome'");
  }

  /**
   * Must clear the same fields that bind fills, or the target keeps a reference to a view after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.tabHome = null;
    target.tabSet = null;
    target.tabMessage = null;
    target.tabReserve = null;
    target.llScan = null;
    target.flHome = null;
  }
}
