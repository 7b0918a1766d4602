/*
 * Binds the hour and minute wheels of the time-limit dialog to the target's fields. It also wires
 * the confirm and cancel views to target.onClick through debouncing listeners, which ignore rapid
 * repeat clicks.
 */
package com.zendero.user.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zendero.user.R;

public class DIA_TimeLimit$$ViewBinder<T extends DIA_TimeLimit> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wv_hour, "field 'mHourWv'");
    target.mHourWv = finder.castView(view, R.id.wv_hour, "field 'mHourWv'");
    view = finder.findRequiredView(source, R.id.wv_minute, "field 'mMinuteWv'");
    target.mMinuteWv = finder.castView(view, R.id.wv_minute, "field 'mMinuteWv'");
    view = finder.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears only the two wheel fields. The click listeners set in bind stay attached to their
   * views.
   */
  @Override
  public void unbind(T target) {
    target.mHourWv = null;
    target.mMinuteWv = null;
  }
}
