/*
 * Connects a DIA_Reimbursement to its layout views. bind looks up the reason input, the amount
 * input and the content container by id and stores them in the dialog's fields. It also routes
 * taps on the left and right buttons to the dialog's single onClick. unbind clears the three
 * fields.
 */
package com.zendero.user.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zendero.user.R;

public class DIA_Reimbursement$$ViewBinder<T extends DIA_Reimbursement> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_reason, "field 'etReason'");
    target.etReason = finder.castView(view, R.id.et_reason, "field 'etReason'");
    view = finder.findRequiredView(source, R.id.et_money, "field 'etMoney'");
    target.etMoney = finder.castView(view, R.id.et_money, "field 'etMoney'");
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
    target.layoutContent = view;
    view = finder.findRequiredView(source, R.id.tv_left, "method 'onClick'");
    // Both buttons use the same kind of debounced listener, so rapid repeated taps are collapsed
    // before they reach onClick, which tells the buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_right, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.etReason = null;
    target.etMoney = null;
    target.layoutContent = null;
  }
}
