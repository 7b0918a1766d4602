/*
 * Routes clicks on the create and join buttons of ACT_Enterprise to its onClick through debouncing
 * listeners; findRequiredView throws if either id is missing from the layout.
 */
package com.zendero.user.ui.organization;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zendero.user.R;

public class ACT_Enterprise$$ViewBinder<T extends ACT_Enterprise> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.create_org, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.join_org, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nothing to clear, since bind stores no view in a field.
   */
  @Override
  public void unbind(T target) {
  }
}
