/*
 * Binder used for DIA_WithdrawSetting. bind looks up the radio group, both radio buttons, the two
 * section layouts and the four input fields, storing each in its target field, then routes taps on
 * iv_close and tv_confirm to target.onClick. Every lookup is required, so the dialog layout must
 * contain each of these ids. unbind nulls the nine view fields but leaves the click listeners in
 * place.
 */
package com.zendero.user.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zendero.user.R;

public class DIA_WithdrawSetting$$ViewBinder<T extends DIA_WithdrawSetting> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the member being bound and labels the error raised when the
    // view is missing.
    view = finder.findRequiredView(source, R.id.rg_withdraw_type, "field 'mWithdrawTypeRg'");
    target.mWithdrawTypeRg = finder.castView(view, R.id.rg_withdraw_type, "field 'mWithdrawTypeRg'");
    view = finder.findRequiredView(source, R.id.rb_alipay, "field 'mAlipayRb'");
    target.mAlipayRb = finder.castView(view, R.id.rb_alipay, "field 'mAlipayRb'");
    view = finder.findRequiredView(source, R.id.rb_bank_card, "field 'mBankCardRb'");
    target.mBankCardRb = finder.castView(view, R.id.rb_bank_card, "field 'mBankCardRb'");
    view = finder.findRequiredView(source, R.id.rl_alipay, "field 'mAlipayLayout'");
    target.mAlipayLayout = finder.castView(view, R.id.rl_alipay, "field 'mAlipayLayout'");
    view = finder.findRequiredView(source, R.id.ll_bank_card, "field 'mBankCardLayout'");
    target.mBankCardLayout = finder.castView(view, R.id.ll_bank_card, "field 'mBankCardLayout'");
    view = finder.findRequiredView(source, R.id.et_alipay_account, "field 'mAlipayAccount'");
    target.mAlipayAccount = finder.castView(view, R.id.et_alipay_account, "field 'mAlipayAccount'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'mName'");
    target.mName = finder.castView(view, R.id.et_name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.et_card_number, "field 'mCardNumber'");
    target.mCardNumber = finder.castView(view, R.id.et_card_number, "field 'mCardNumber'");
    view = finder.findRequiredView(source, R.id.et_bank_name, "field 'mBankName'");
    target.mBankName = finder.castView(view, R.id.et_bank_name, "field 'mBankName'");
    view = finder.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    // Close and confirm share one handler; DIA_WithdrawSetting.onClick switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * After this the fields stay null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.mWithdrawTypeRg = null;
    target.mAlipayRb = null;
    target.mBankCardRb = null;
    target.mAlipayLayout = null;
    target.mBankCardLayout = null;
    target.mAlipayAccount = null;
    target.mName = null;
    target.mCardNumber = null;
    target.mBankName = null;
  }
}
