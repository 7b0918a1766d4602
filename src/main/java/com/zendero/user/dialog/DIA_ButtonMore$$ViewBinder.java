/*
 * Links DIA_ButtonMore's ListView to the view with id lv_more_button and clears it on unbind.
 */
package com.zendero.user.dialog;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.zendero.user.R;

public class DIA_ButtonMore$$ViewBinder<T extends DIA_ButtonMore> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Fails when lv_more_button is missing from the layout; the quoted text names the field in
    // that error.
    target.mListView = finder.castView((View) finder.findRequiredView(source, R.id.lv_more_button, "field 'mListView'"), R.id.lv_more_button, "field 'mListView'");
  }

  @Override public void unbind(T target) {
    target.mListView = null;
  }
}
