/*
 * Connects ACT_ReCharge's layout: it binds the amount grid, the payment button and the pay-type
 * list by id. Clicks on the payment button reach the target's onClick through a debouncing
 * listener, and unbind nulls the three fields again.
 */
package com.zendero.user.ui.payment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zendero.user.R;

public class ACT_ReCharge$$ViewBinder<T extends ACT_ReCharge> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.recycle_recharge, "field 'mRecyclerView'"), R.id.recycle_recharge, "field 'mRecyclerView'");
    View view;
    // One view object is both cast into llRecharge and given the listener. A missing ll_payment
    // stops binding with the quoted description.
    view = finder.findRequiredView(source, R.id.ll_payment, "field 'llRecharge' and method 'onClick'");
    target.llRecharge = finder.castView(view, R.id.ll_payment, "field 'llRecharge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.payTypeListView = finder.castView(finder.findRequiredView(source, R.id.list_pay_type, "field 'payTypeListView'"), R.id.list_pay_type, "field 'payTypeListView'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.llRecharge = null;
    target.payTypeListView = null;
  }
}
