/*
 * Copies the list view and the two buttons of a list dialog's layout into the target's fields, and
 * clears them again on unbind. Each id goes through findRequiredView, so a layout missing one of
 * them fails at bind time rather than leaving a null field to surface later.
 */
package com.zendero.user.dialog;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zendero.user.R;

public class DIA_CommonListWithButton$$ViewBinder<T extends DIA_CommonListWithButton> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.btn_left, "field 'btnLeft'");
    target.btnLeft = finder.castView(view, R.id.btn_left, "field 'btnLeft'");
    view = finder.findRequiredView(source, R.id.btn_right, "field 'btnRight'");
    target.btnRight = finder.castView(view, R.id.btn_right, "field 'btnRight'");
  }

  /**
   * Nulls exactly the fields bind filled, so the target holds no views after unbinding.
   */
  @Override public void unbind(T target) {
    target.listView = null;
    target.btnLeft = null;
    target.btnRight = null;
  }
}
