/*
 * Binds the menu list view to the dialog's mListView field, failing with an error naming that
 * field if the id is missing, and nulls it on unbind.
 */
package com.zendero.user.dialog;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.zendero.user.R;

public class DIA_MoreButton$$ViewBinder<T extends DIA_MoreButton> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_more_button, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.lv_more_button, "field 'mListView'");
  }

  @Override public void unbind(T target) {
    target.mListView = null;
  }
}
