/*
 * Wires a DIA_PickView to its inflated layout: bind looks up the title, wheel and two button views
 * by id, stores them in the dialog's fields and sends clicks on both buttons to the dialog's
 * onClick, while unbind clears the same four fields.
 */
package com.zendero.user.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aigestudio.wheelpicker.WheelPicker;
import com.zendero.user.R;

public class DIA_PickView$$ViewBinder<T extends DIA_PickView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the field when the id is absent, so the layout
    // must contain every view looked up here.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.main_wheel_center, "field 'wheelCenter'");
    target.wheelCenter = finder.castView(view, R.id.main_wheel_center, "field 'wheelCenter'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onClick'");
    target.tv_cancel = finder.castView(view, R.id.tv_cancel, "field 'tv_cancel'");
    // DebouncingOnClickListener ignores taps that arrive before it is re-enabled after a handled
    // tap, so a quick double tap reaches onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onClick'");
    target.tv_confirm = finder.castView(view, R.id.tv_confirm, "field 'tv_confirm'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulling the fields lets the dialog drop its references to the views once unbound.
   */
  @Override public void unbind(T target) {
    target.tv_title = null;
    target.wheelCenter = null;
    target.tv_cancel = null;
    target.tv_confirm = null;
  }
}
