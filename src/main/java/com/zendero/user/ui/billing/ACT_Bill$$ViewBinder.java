/*
 * Binds ACT_Bill's tv_right field and sends clicks on it and on the billing-record entry to
 * onClick through debouncing listeners. unbind clears only tv_right, since that is the only view
 * stored in a field.
 */
package com.zendero.user.ui.billing;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.zendero.user.R;

public class ACT_Bill$$ViewBinder<T extends ACT_Bill> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // A single lookup serves both the field and the listener, so the failure text names both.
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = finder.castView(view, R.id.tv_right, "field 'tv_right'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onClick(clicked);
      }
    });
    // The billing-record view gets a listener but no field, so unbind leaves it alone.
    view = finder.findRequiredView(source, R.id.tv_enterprise_billing_record, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onClick(clicked);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tv_right = null;
  }
}
