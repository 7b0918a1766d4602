/*
 * Connects the order fragment's fields to the views in its inflated layout, and sends
 * payment-button taps to its onClick. bind looks up each required id in source and casts the view
 * where the field type needs it. unbind clears the same five fields so the fragment keeps no view
 * references afterwards.
 */
package com.zendero.user.ui.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zendero.user.R;

public class FRA_PayUpload$$ViewBinder<T extends FRA_PayUpload> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field type is plain View, so no castView step is needed here.
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
    target.layoutContent = (View) view;
    view = finder.findRequiredView(source, R.id.recyclerViewInfor, "field 'recyclerViewInfor'");
    target.recyclerViewInfor = (RecyclerView) finder.castView(view, R.id.recyclerViewInfor, "field 'recyclerViewInfor'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.rb_payment, "field 'rbPayment' and method 'onClick'");
    target.rbPayment = (RadioButton) finder.castView(view, R.id.rb_payment, "field 'rbPayment'");
    // ButterKnife's DebouncingOnClickListener ignores further taps until the next frame after one
    // is handled, so a fast double tap forwards only one call to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_amount, "field 'etAmount'");
    target.etAmount = (EditText) finder.castView(view, R.id.et_amount, "field 'etAmount'");
  }

  @Override
  public void unbind(T target) {
    // Sets back to null every field that bind assigned, in the same set.
    target.layoutContent = null;
    target.recyclerViewInfor = null;
    target.recyclerView = null;
    target.rbPayment = null;
    target.etAmount = null;
  }
}
