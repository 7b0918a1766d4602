/*
 * Connects ACT_EditBillTitle's layout to its four bound fields and sends taps on the finish label
 * to target.onClick. The title box and the counter label get no listener here, and unbind clears
 * all four fields.
 */
package com.zendero.user.ui.billing;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zendero.user.R;

public class ACT_EditBillTitle$$ViewBinder<T extends ACT_EditBillTitle> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted field name when the id is missing from the layout, so a
    // layout change shows up as soon as the screen binds.
    view = finder.findRequiredView(source, R.id.layout_update_title, "field 'layoutUpdateTitle'");
    target.layoutUpdateTitle = finder.castView(view, R.id.layout_update_title, "field 'layoutUpdateTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    // The debouncing listener ignores a repeat tap until it re-enables itself, so a quick double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_bill_title, "field 'etBillTitle'");
    target.etBillTitle = finder.castView(view, R.id.et_bill_title, "field 'etBillTitle'");
    view = finder.findRequiredView(source, R.id.tv_text_number, "field 'tvTextNumber'");
    target.tvTextNumber = finder.castView(view, R.id.tv_text_number, "field 'tvTextNumber'");
  }

  @Override public void unbind(T target) {
    target.layoutUpdateTitle = null;
    target.tvRight = null;
    target.etBillTitle = null;
    target.tvTextNumber = null;
  }
}
