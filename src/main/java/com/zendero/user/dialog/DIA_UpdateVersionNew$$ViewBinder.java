/*
 * Binds the progress bar, the update and skip buttons and the release-notes view of the
 * version-update dialog to the target's fields, and nulls them on unbind. No click listeners are
 * attached here. Each lookup is required, so a missing id fails at bind time.
 */
package com.zendero.user.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.zendero.user.R;

public class DIA_UpdateVersionNew$$ViewBinder<T extends DIA_UpdateVersionNew> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.btn_update, "field 'confirm_btn'");
    target.confirm_btn = finder.castView(view, R.id.btn_update, "field 'confirm_btn'");
    view = finder.findRequiredView(source, R.id.btn_temporarily_not_update, "field 'cancel_btn'");
    target.cancel_btn = finder.castView(view, R.id.btn_temporarily_not_update, "field 'cancel_btn'");
    view = finder.findRequiredView(source, R.id.et_update_guidelines, "field 'updateGuide'");
    target.updateGuide = finder.castView(view, R.id.et_update_guidelines, "field 'updateGuide'");
  }

  @Override
  public void unbind(T target) {
    target.progressBar = null;
    target.confirm_btn = null;
    target.cancel_btn = null;
    target.updateGuide = null;
  }
}
