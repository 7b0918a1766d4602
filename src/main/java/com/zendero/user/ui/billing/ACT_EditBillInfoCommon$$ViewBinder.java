/*
 * Connects ACT_EditBillInfoCommon's layout to its four bound fields. bind looks up each view by
 * id, fails with the quoted field name if one is missing, assigns it to the target, and routes
 * taps on the finish label and the delete icon to target.onClick. unbind clears the same fields.
 */
package com.zendero.user.ui.billing;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zendero.user.R;

public class ACT_EditBillInfoCommon$$ViewBinder<T extends ACT_EditBillInfoCommon> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_layout, "field 'commonLayout'");
    target.commonLayout = finder.castView(view, R.id.main_layout, "field 'commonLayout'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    // Both taps go to the one onClick, which tells them apart by view id. The debouncing base
    // class ignores a repeat tap until it re-enables itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_bill_info, "field 'etBillInfo'");
    target.etBillInfo = finder.castView(view, R.id.et_bill_info, "field 'etBillInfo'");
    view = finder.findRequiredView(source, R.id.im_delete, "field 'imDelete' and method 'onClick'");
    target.imDelete = finder.castView(view, R.id.im_delete, "field 'imDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    // Nulling the fields drops the activity's references to the bound views.
    target.commonLayout = null;
    target.tvRight = null;
    target.etBillInfo = null;
    target.imDelete = null;
  }
}
