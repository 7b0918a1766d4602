/*
 * Binder that BaseDialog's ButterKnife.bind call uses for DIA_WarmReminder: it looks up
 * tv_open_card in the inflated view and stores it in mOpenCardTv, and unbind clears that field.
 */
package com.zendero.user.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.zendero.user.R;

public class DIA_WarmReminder$$ViewBinder<T extends DIA_WarmReminder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_open_card, "field 'mOpenCardTv'");
    target.mOpenCardTv = finder.castView(view, R.id.tv_open_card, "field 'mOpenCardTv'");
  }

  @Override public void unbind(T target) {
    target.mOpenCardTv = null;
  }
}
