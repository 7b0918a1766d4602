/*
 * Connects the confirm button found in the source view to DIA_OrderNoPay.onClick. No fields are
 * assigned, so unbind has nothing to clear.
 */
package com.zendero.user.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zendero.user.R;

public class DIA_OrderNoPay$$ViewBinder<T extends DIA_OrderNoPay> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    // The debouncing listener drops taps that arrive before the next frame after one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
