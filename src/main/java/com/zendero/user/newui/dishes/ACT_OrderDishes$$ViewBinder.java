/*
 * Connects ACT_OrderDishes to its inflated layout. bind looks up the content container and the
 * left-arrow icon by resource id, stores them in the activity's fields, and sends arrow clicks
 * through a debouncing listener to the activity's onClick. unbind clears both fields so the
 * activity stops holding the views.
 */
package com.zendero.user.newui.dishes;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zendero.user.R;

public class ACT_OrderDishes$$ViewBinder<T extends ACT_OrderDishes> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_order_dishes, "field 'layoutContent'");
    target.layoutContent = view;
    view = finder.findRequiredView(source, R.id.iv_arrow_left, "field 'ivArrowLeft' and method 'onClick'");
    target.ivArrowLeft = finder.castView(view, R.id.iv_arrow_left, "field 'ivArrowLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.layoutContent = null;
    target.ivArrowLeft = null;
  }
}
