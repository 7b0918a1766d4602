/*
 * Binds the common list dialog's list view and exit button to its fields through ButterKnife's
 * finder, which fails on a missing id with the quoted field name. unbind nulls both fields.
 */
package com.zendero.user.dialog;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zendero.user.R;

public class DIA_CommonList$$ViewBinder<T extends DIA_CommonList> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.btn_alter_exit, "field 'btnAlterExit'");
    target.btnAlterExit = finder.castView(view, R.id.btn_alter_exit, "field 'btnAlterExit'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
    target.btnAlterExit = null;
  }
}
