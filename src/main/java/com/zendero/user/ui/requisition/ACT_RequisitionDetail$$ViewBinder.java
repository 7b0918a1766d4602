/*
 * Binds the requisition detail screen's views by resource id into the activity's fields, and
 * routes taps on the user-hint text to the activity's onClick. unbind clears the same eight
 * fields. findRequiredView fails with an error if an id is missing from the inflated layout, and
 * the quoted string names the field in that error.
 */
package com.zendero.user.ui.requisition;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zendero.user.R;

public class ACT_RequisitionDetail$$ViewBinder<T extends ACT_RequisitionDetail> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // layoutContent is stored as a plain View, so it needs no castView call.
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
    target.layoutContent = view;
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'");
    target.tvAmount = finder.castView(view, R.id.tv_amount, "field 'tvAmount'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
    view = finder.findRequiredView(source, R.id.tv_dinner_time, "field 'tvDinnerTime'");
    target.tvDinnerTime = finder.castView(view, R.id.tv_dinner_time, "field 'tvDinnerTime'");
    view = finder.findRequiredView(source, R.id.tv_dinner_number, "field 'tvDinnerNumber'");
    target.tvDinnerNumber = finder.castView(view, R.id.tv_dinner_number, "field 'tvDinnerNumber'");
    view = finder.findRequiredView(source, R.id.tv_restaurant_name, "field 'tvRestaurantName'");
    target.tvRestaurantName = finder.castView(view, R.id.tv_restaurant_name, "field 'tvRestaurantName'");
    view = finder.findRequiredView(source, R.id.tv_remarks, "field 'tvRemarks'");
    target.tvRemarks = finder.castView(view, R.id.tv_remarks, "field 'tvRemarks'");
    // One lookup serves both the field and the click binding, so the error description mentions
    // both.
    view = finder.findRequiredView(source, R.id.tv_user_hint, "field 'tvUserHint' and method 'onClick'");
    target.tvUserHint = finder.castView(view, R.id.tv_user_hint, "field 'tvUserHint'");
    // The debouncing listener ignores repeat taps that arrive before the first one has been
    // handled.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listener stays on the view.
    target.layoutContent = null;
    target.tvAmount = null;
    target.tvState = null;
    target.tvDinnerTime = null;
    target.tvDinnerNumber = null;
    target.tvRestaurantName = null;
    target.tvRemarks = null;
    target.tvUserHint = null;
  }
}
