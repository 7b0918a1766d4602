/*
 * Wires the restaurant search screen's views at bind time. It looks up the title text and the
 * drop-down menu by id and casts them into the target's fields. Clicks on the back arrow and on
 * the title bar both go to the target's single onClick method. unbind clears only the two fields.
 */
package com.zendero.user.ui.restaurant;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zendero.user.R;
import com.zendero.user.widgets.DropDownMenu;

public class ACT_FindRestaurantNew$$ViewBinder<T extends ACT_FindRestaurantNew> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout lacks the id, so every id
    // bound here must exist in the screen's layout.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.dd_menu, "field 'ddMenu'");
    target.ddMenu = finder.castView(view, R.id.dd_menu, "field 'ddMenu'");
    view = finder.findRequiredView(source, R.id.iv_arrow_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_title, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.ddMenu = null;
  }
}
