/*
 * Binds the four text views of the cancel-order dialog layout to the dialog's fields, and clears
 * them again. bind looks up each id in the source through ButterKnife's finder, which fails with
 * the quoted field name when an id is missing, and casts the view to the field's type. unbind sets
 * the same four fields back to null.
 */
package com.zendero.user.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zendero.user.R;

public class DIA_CancelOrder$$ViewBinder<T extends DIA_CancelOrder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_confim, "field 'tvConfim'");
    target.tvConfim = finder.castView(view, R.id.tv_confim, "field 'tvConfim'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvContent = null;
    target.tvConfim = null;
    target.tvCancel = null;
  }
}
