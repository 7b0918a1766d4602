/*
 * Binds the prompt's title and its left and right text buttons to fields, failing with an error
 * naming the field if an id is missing, and nulls them on unbind. No click listeners are attached
 * here; the dialog sets those itself.
 */
package com.zendero.user.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zendero.user.R;

public class DIA_ModifyHint$$ViewBinder<T extends DIA_ModifyHint> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_double_confirm_title, "field 'tvTitle'");
    // Each cast fails if the view at that id is not a TextView.
    target.tvTitle = finder.castView(view, R.id.tv_double_confirm_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_double_confirm_left, "field 'tvConfirm_left'");
    target.tvConfirm_left = finder.castView(view, R.id.tv_double_confirm_left, "field 'tvConfirm_left'");
    view = finder.findRequiredView(source, R.id.tv_double_confirm_right, "field 'tvConfirm_right'");
    target.tvConfirm_right = finder.castView(view, R.id.tv_double_confirm_right, "field 'tvConfirm_right'");
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvConfirm_left = null;
    target.tvConfirm_right = null;
  }
}
