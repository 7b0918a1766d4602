/*
 * Binds FRA_NewMenu's clear text, close icon, dish list and content layout by resource id and
 * casts each one to its field type. The clear text and the close icon both get a debouncing click
 * listener that calls the same onClick, which tells them apart by view id. unbind clears all four
 * fields so the fragment stops holding the views.
 */
package com.zendero.user.newui.dishes.cart;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zendero.user.R;

public class FRA_NewMenu$$ViewBinder<T extends FRA_NewMenu> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textView_clear, "field 'shopclear' and method 'onClick'");
    target.shopclear = finder.castView(view, R.id.textView_clear, "field 'shopclear'");
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap on clear opens only one
    // confirm dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.listView_menu, "field 'listViewMenu'");
    target.listViewMenu = finder.castView(view, R.id.listView_menu, "field 'listViewMenu'");
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
    target.layoutContent = finder.castView(view, R.id.layout_content, "field 'layoutContent'");
  }

  /**
   * Clears only the field references; the listeners set in bind stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.shopclear = null;
    target.ivClose = null;
    target.listViewMenu = null;
    target.layoutContent = null;
  }
}
