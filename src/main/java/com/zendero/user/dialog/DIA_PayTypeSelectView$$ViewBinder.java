/*
 * Finds the pay-type list and the content container by id in the source view and assigns them to a
 * DIA_PayTypeSelectView; unbind sets both back to null.
 */
package com.zendero.user.dialog;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.zendero.user.R;

public class DIA_PayTypeSelectView$$ViewBinder<T extends DIA_PayTypeSelectView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_pay_type, "field 'lvPayType'");
    // castView converts the found view to the ListView field type, naming the quoted field if the
    // cast fails.
    target.lvPayType = finder.castView(view, R.id.lv_pay_type, "field 'lvPayType'");
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
    target.layoutContent = view;
  }

  @Override public void unbind(T target) {
    target.lvPayType = null;
    target.layoutContent = null;
  }
}
