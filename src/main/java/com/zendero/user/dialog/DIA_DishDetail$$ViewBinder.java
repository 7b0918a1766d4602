/*
 * Copies the title, the tag flow layout and the price view of the dish layout into the target's
 * fields. The title view and the confirm view each get a debounced click listener that calls
 * target.onClick. The confirm view is looked up only to attach that listener and is never stored,
 * so unbind has just three fields to clear.
 */
package com.zendero.user.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zendero.user.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class DIA_DishDetail$$ViewBinder<T extends DIA_DishDetail> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title' and method 'onClick'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    // DebouncingOnClickListener drops clicks that arrive in rapid succession, so one tap cannot
    // trigger onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.flowLayoutHot, "field 'mFlowLayoutHot'");
    target.mFlowLayoutHot = finder.castView(view, R.id.flowLayoutHot, "field 'mFlowLayoutHot'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    // The description names only the method, because no field receives this view.
    view = finder.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.mFlowLayoutHot = null;
    target.tvPrice = null;
  }
}
