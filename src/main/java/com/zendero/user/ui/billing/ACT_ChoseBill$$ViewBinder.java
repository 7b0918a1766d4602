/*
 * Binds the four view fields of ACT_ChoseBill from the layout by id and routes debounced clicks on
 * the submit button to the activity's onClick. unbind clears the same four fields.
 */
package com.zendero.user.ui.billing;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zendero.user.R;

public class ACT_ChoseBill$$ViewBinder<T extends ACT_ChoseBill> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipe_layout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.list_view, "field 'mRecyclerView'");
    // The description names both the field and the method, so an error for a missing btn_submit
    // mentions both.
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnNoBill' and method 'onClick'");
    target.btnNoBill = finder.castView(view, R.id.btn_submit, "field 'btnNoBill'");
    // Clicks go through DebouncingOnClickListener, which ignores a click that arrives right after
    // another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvRight = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.btnNoBill = null;
  }
}
