/*
 * Connects ACT_BillAddOrEdit's form views to its fields and sends clicks on the submit button to
 * onClick through a debouncing listener. bind looks up, casts and stores the info layout and six
 * text views, in the order the fields are listed. unbind nulls those same seven fields and leaves
 * the button's listener in place.
 */
package com.zendero.user.ui.billing;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.zendero.user.R;

public class ACT_BillAddOrEdit$$ViewBinder<T extends ACT_BillAddOrEdit> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The quoted names in these descriptions follow the field names, not the ids, and appear in
    // the failure message if a view is missing.
    view = finder.findRequiredView(source, R.id.layout_bill_info, "field 'layouBillInfo'");
    target.layouBillInfo = finder.castView(view, R.id.layout_bill_info, "field 'layouBillInfo'");
    view = finder.findRequiredView(source, R.id.tv_bill_title, "field 'tvBillTitle'");
    target.tvBillTitle = finder.castView(view, R.id.tv_bill_title, "field 'tvBillTitle'");
    view = finder.findRequiredView(source, R.id.tv_bill_payer_id, "field 'tvPayerId'");
    target.tvPayerId = finder.castView(view, R.id.tv_bill_payer_id, "field 'tvPayerId'");
    // The id tv_bill_taker is stored in the field tvName, so changing either side means updating
    // both the lookup and the unbind line.
    view = finder.findRequiredView(source, R.id.tv_bill_taker, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_bill_taker, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_bill_address, "field 'tvBillAddress'");
    target.tvBillAddress = finder.castView(view, R.id.tv_bill_address, "field 'tvBillAddress'");
    view = finder.findRequiredView(source, R.id.tv_email, "field 'tvEmail'");
    target.tvEmail = finder.castView(view, R.id.tv_email, "field 'tvEmail'");
    // The submit button has only a listener and no field, so unbind skips it.
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * All seven stored views are cleared here; any later read of them finds null.
   */
  @Override public void unbind(T target) {
    target.layouBillInfo = null;
    target.tvBillTitle = null;
    target.tvPayerId = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvBillAddress = null;
    target.tvEmail = null;
  }
}
