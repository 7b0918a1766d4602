/*
 * Binds the views of an FRA_ApplyDetail layout into the fragment's fields and routes clicks on the
 * close button to the fragment's onClick. bind must run after the layout is inflated, and unbind
 * clears the same fields afterwards so the fragment stops holding the views.
 */
package com.zendero.user.ui.order;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zendero.user.R;

public class FRA_ApplyDetail$$ViewBinder<T extends com.zendero.user.ui.order.FRA_ApplyDetail> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One variable is reused for every lookup. Each findRequiredView fails with the quoted field
    // description if its id is absent, so a layout missing any of these ids stops binding at that
    // lookup.
    View view;
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
    target.layoutContent = view;
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'");
    target.tvAmount = finder.castView(view, R.id.tv_amount, "field 'tvAmount'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
    view = finder.findRequiredView(source, R.id.tv_meals_reason, "field 'tvMealsReason'");
    target.tvMealsReason = finder.castView(view, R.id.tv_meals_reason, "field 'tvMealsReason'");
    view = finder.findRequiredView(source, R.id.tv_project, "field 'tvProject'");
    target.tvProject = finder.castView(view, R.id.tv_project, "field 'tvProject'");
    view = finder.findRequiredView(source, R.id.tv_project_in_come, "field 'tvProjectInCome'");
    target.tvProjectInCome = finder.castView(view, R.id.tv_project_in_come, "field 'tvProjectInCome'");
    view = finder.findRequiredView(source, R.id.tv_project_department, "field 'tvProjectDepartment'");
    target.tvProjectDepartment = finder.castView(view, R.id.tv_project_department, "field 'tvProjectDepartment'");
    view = finder.findRequiredView(source, R.id.tv_close_project, "field 'tvCloseProject' and method 'onClick'");
    target.tvCloseProject = finder.castView(view, R.id.tv_close_project, "field 'tvCloseProject'");
    // The debouncing listener drops clicks that arrive while an earlier one is still being
    // handled. It forwards the clicked view to the fragment's onClick, which switches on that
    // view's id.
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onClick(p0);
          }
        });
  }

  @Override
  public void unbind(T target) {
    // Every field that bind assigned is cleared here, in the same order.
    target.layoutContent = null;
    target.tvAmount = null;
    target.tvState = null;
    target.tvMealsReason = null;
    target.tvProject = null;
    target.tvProjectInCome = null;
    target.tvProjectDepartment = null;
    target.tvCloseProject = null;
  }
}
