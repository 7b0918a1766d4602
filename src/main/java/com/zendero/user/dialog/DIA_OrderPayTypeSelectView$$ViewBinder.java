/*
 * Looks up the pay-type list and the content container in the source view and stores them on a
 * DIA_OrderPayTypeSelectView; unbind clears both references.
 */
package com.zendero.user.dialog;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.zendero.user.R;

public class DIA_OrderPayTypeSelectView$$ViewBinder<T extends DIA_OrderPayTypeSelectView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, if the id is absent, so both ids must exist
    // in the inflated layout.
    view = finder.findRequiredView(source, R.id.lv_pay_type, "field 'lvPayType'");
    target.lvPayType = finder.castView(view, R.id.lv_pay_type, "field 'lvPayType'");
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
    target.layoutContent = view;
  }

  @Override public void unbind(T target) {
    target.lvPayType = null;
    target.layoutContent = null;
  }
}
