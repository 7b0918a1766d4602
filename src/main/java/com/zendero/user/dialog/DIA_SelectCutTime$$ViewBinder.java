/*
 * Connects a DIA_SelectCutTime to its layout. bind puts the wheel found by id into mCardTypeWv and
 * hooks the confirm and cancel buttons, through debounced listeners, to the dialog's shared
 * onClick, which distinguishes them by id. unbind only nulls the wheel field.
 */
package com.zendero.user.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zendero.user.R;

public class DIA_SelectCutTime$$ViewBinder<T extends DIA_SelectCutTime> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wv_card_type, "field 'mCardTypeWv'");
    target.mCardTypeWv = finder.castView(view, R.id.wv_card_type, "field 'mCardTypeWv'");
    view = finder.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mCardTypeWv = null;
  }
}
