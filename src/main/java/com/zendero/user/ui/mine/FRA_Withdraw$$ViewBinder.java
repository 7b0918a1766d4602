/*
 * Binds the withdraw screen's layout views to the fragment's fields and sends clicks on three
 * views to its single onClick method. unbind clears the field references. Each lookup uses
 * findRequiredView, which throws with the given description text when the id is not found in the
 * source. That makes a missing view fail at bind time rather than later as a null field. The click
 * listeners are DebouncingOnClickListener instances, so a burst of taps is collapsed instead of
 * calling onClick repeatedly.
 */
package com.zendero.user.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zendero.user.R;

public class FRA_Withdraw$$ViewBinder<T extends FRA_Withdraw> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.content_layout, "field 'content'");
    target.content = (View) view;
    view = finder.findRequiredView(source, R.id.et_money, "field 'etMoney'");
    target.etMoney = (EditText) finder.castView(view, R.id.et_money, "field 'etMoney'");
    view = finder.findRequiredView(source, R.id.tv_withdraw_hint, "field 'tvWithdrawHint'");
    target.tvWithdrawHint = (TextView) finder.castView(view, R.id.tv_withdraw_hint, "field 'tvWithdrawHint'");
    view = finder.findRequiredView(source, R.id.tv_withdraw_money, "field 'tvWithdrawMoney'");
    target.tvWithdrawMoney = (TextView) finder.castView(view, R.id.tv_withdraw_money, "field 'tvWithdrawMoney'");
    // btn_submit is both a field and a click target, so the same view is cast into the field and
    // also receives the listener.
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = (RadioButton) finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_withdraw_type, "field 'mWithdrawType'");
    target.mWithdrawType = (TextView) finder.castView(view, R.id.tv_withdraw_type, "field 'mWithdrawType'");
    view = finder.findRequiredView(source, R.id.tv_withdraw_info, "field 'mWithdrawInfo'");
    target.mWithdrawInfo = (TextView) finder.castView(view, R.id.tv_withdraw_info, "field 'mWithdrawInfo'");
    // tv_withdraw and tv_info_edit get only a listener and no field, because the fragment reacts
    // to their clicks but never reads them.
    view = finder.findRequiredView(source, R.id.tv_withdraw, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_info_edit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the seven fields are cleared; the listeners stay attached to the views, and the fragment
   * is still reachable through them.
   */
  @Override public void unbind(T target) {
    target.content = null;
    target.etMoney = null;
    target.tvWithdrawHint = null;
    target.tvWithdrawMoney = null;
    target.btnSubmit = null;
    target.mWithdrawType = null;
    target.mWithdrawInfo = null;
  }
}
