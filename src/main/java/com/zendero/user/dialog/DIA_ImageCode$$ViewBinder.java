/*
 * Wires the image-code dialog: binds the code input, the code image and the content layout to
 * fields, and routes clicks on the image and on tv_left and tv_right into the dialog's single
 * onClick, which tells them apart by view id. unbind nulls the three fields, but the click
 * listeners stay on the views.
 */
package com.zendero.user.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zendero.user.R;

public class DIA_ImageCode$$ViewBinder<T extends DIA_ImageCode> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
    view = finder.findRequiredView(source, R.id.im_code, "field 'imCode' and method 'onClick'");
    target.imCode = finder.castView(view, R.id.im_code, "field 'imCode'");
    // DebouncingOnClickListener drops a further click that arrives before the main thread has
    // handled the first, so a fast double tap doesn't refresh or submit twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.content_layout, "field 'contentLayout'");
    // contentLayout is a plain View, so it needs no cast.
    target.contentLayout = view;
    view = finder.findRequiredView(source, R.id.tv_left, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_right, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.etCode = null;
    target.imCode = null;
    target.contentLayout = null;
  }
}
