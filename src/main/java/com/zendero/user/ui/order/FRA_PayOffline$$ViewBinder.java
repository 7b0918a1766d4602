/*
 * Binds the payment amount field, the image list and the payment button of an FRA_PayOffline
 * layout into the fragment's fields. Clicks on the payment button go to the fragment's onClick,
 * and unbind clears all four fields.
 */
package com.zendero.user.ui.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zendero.user.R;

public class FRA_PayOffline$$ViewBinder<T extends com.zendero.user.ui.order.FRA_PayOffline> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
    target.layoutContent = view;
    view = finder.findRequiredView(source, R.id.et_payment_amount, "field 'etPaymentAmount'");
    target.etPaymentAmount = finder.castView(view, R.id.et_payment_amount, "field 'etPaymentAmount'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    // The description names both the field and the method because one view serves both. A missing
    // id fails here, before the listener is attached.
    view = finder.findRequiredView(source, R.id.rb_payment, "field 'rbPayment' and method 'onClick'");
    target.rbPayment = finder.castView(view, R.id.rb_payment, "field 'rbPayment'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onClick(p0);
          }
        });
  }

  @Override
  public void unbind(T target) {
    // Nulls the same four fields that bind assigned.
    target.layoutContent = null;
    target.etPaymentAmount = null;
    target.recyclerView = null;
    target.rbPayment = null;
  }
}
