/*
 * Wires a DIA_PickViewTime to its layout: bind stores the left and center wheels and the cancel
 * and confirm views in the dialog's fields and sends clicks on both buttons to the dialog's
 * onClick, while unbind clears those four fields.
 */
package com.zendero.user.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aigestudio.wheelpicker.WheelPicker;
import com.zendero.user.R;

public class DIA_PickViewTime$$ViewBinder<T extends DIA_PickViewTime> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted field name if the layout lacks this id, so both
    // wheels and both buttons must exist in the layout.
    view = finder.findRequiredView(source, R.id.main_wheel_left, "field 'wheelLeft'");
    target.wheelLeft = finder.castView(view, R.id.main_wheel_left, "field 'wheelLeft'");
    view = finder.findRequiredView(source, R.id.main_wheel_center, "field 'wheelCenter'");
    target.wheelCenter = finder.castView(view, R.id.main_wheel_center, "field 'wheelCenter'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onClick'");
    target.tv_cancel = finder.castView(view, R.id.tv_cancel, "field 'tv_cancel'");
    // The debouncing listener drops a tap that comes before it re-enables itself after the
    // previous one, so one rapid double tap confirms or cancels once.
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
   * Clearing the fields releases the dialog's hold on the views.
   */
  @Override public void unbind(T target) {
    target.wheelLeft = null;
    target.wheelCenter = null;
    target.tv_cancel = null;
    target.tv_confirm = null;
  }
}
