/*
 * Connects the order-dishes activity to its layout: bind looks up the content container and the
 * left arrow and sends arrow clicks to the activity, and unbind nulls both fields.
 */
package com.zendero.user.ui.dishes;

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
    // The debouncing listener drops rapid repeat taps on the arrow instead of passing each one to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
  }

  @Override public void unbind(T target) {
    target.layoutContent = null;
    target.ivArrowLeft = null;
  }
}
