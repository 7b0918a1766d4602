/*
 * Binds four views from ACT_Home's layout into its fields, sends clicks on the red-envelope image
 * through a debouncing listener to target.onClick, and sets those fields back to null in unbind.
 */
package com.zendero.user.ui.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zendero.user.R;

public class ACT_Home$$ViewBinder<T extends ACT_Home> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.rl_home_layout, "field 'rlHomeLyout'");
    target.rlHomeLyout = finder.castView(view, R.id.rl_home_layout, "field 'rlHomeLyout'");
    // findRequiredView fails with an error naming the quoted field and method if the id is missing
    // from the layout, so a renamed id breaks at bind time rather than later.
    view = finder.findRequiredView(source, R.id.im_redEnvelope, "field 'imRedEnvelope' and method 'onClick'");
    target.imRedEnvelope = finder.castView(view, R.id.im_redEnvelope, "field 'imRedEnvelope'");
    // The debouncing listener drops a click that arrives right after another, so rapid taps open
    // only one red-envelope dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.vPaymentCode = finder.findRequiredView(source, R.id.v_payment_code, "field 'vPaymentCode'");
  }

  /**
   * Clearing the references lets the views be released once the activity is unbound.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.rlHomeLyout = null;
    target.imRedEnvelope = null;
    target.vPaymentCode = null;
  }
}
