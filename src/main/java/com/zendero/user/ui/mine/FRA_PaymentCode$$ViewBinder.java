/*
 * Binds the payment-code fragment's views. bind looks up each required view by id in source, casts
 * it when the field's type is narrower than View, and stores it in the matching field of target;
 * unbind nulls those same fields. Three views also get debouncing click listeners, and all three
 * forward to the single target.onClick, which switches on the view id. bind must run after the
 * layout is inflated and before the fields are read; unbind clears only the fields, not the
 * listeners.
 */
package com.zendero.user.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zendero.user.R;
import com.zhy.autolayout.AutoLinearLayout;

public class FRA_PaymentCode$$ViewBinder<T extends FRA_PaymentCode> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for every lookup; each listener captures target rather than view, so the
    // reuse does not change what a click calls.
    View view;
    // findRequiredView fails, using the given description, when the id is absent from the inflated
    // layout, so every id bound here must exist in that layout.
    view = finder.findRequiredView(source, R.id.ll_qr_code, "field 'mBgLayout'");
    target.mBgLayout = finder.castView(view, R.id.ll_qr_code, "field 'mBgLayout'");
    view = finder.findRequiredView(source, R.id.rl_bar, "field 'rlBar'");
    // rlBar and mLoadingView are plain View fields, so they are assigned without a cast.
    target.rlBar = view;
    view = finder.findRequiredView(source, R.id.ll_payment_title, "field 'llPaymentTitle'");
    target.llPaymentTitle = finder.castView(view, R.id.ll_payment_title, "field 'llPaymentTitle'");
    view = finder.findRequiredView(source, R.id.iv_arrow_left, "field 'arrowLeft' and method 'onClick'");
    target.arrowLeft = finder.castView(view, R.id.iv_arrow_left, "field 'arrowLeft'");
    // DebouncingOnClickListener ignores taps that arrive before it re-enables itself on the main
    // thread, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_payment_title, "field 'mTitleTxt'");
    target.mTitleTxt = finder.castView(view, R.id.tv_payment_title, "field 'mTitleTxt'");
    view = finder.findRequiredView(source, R.id.tv_scan_balance, "field 'mScanBalanceTxt'");
    target.mScanBalanceTxt = finder.castView(view, R.id.tv_scan_balance, "field 'mScanBalanceTxt'");
    view = finder.findRequiredView(source, R.id.iv_square_code, "field 'mSquareCodeIv'");
    target.mSquareCodeIv = finder.castView(view, R.id.iv_square_code, "field 'mSquareCodeIv'");
    view = finder.findRequiredView(source, R.id.rb_change_to_scan, "field 'mChangeCodeTv' and method 'onClick'");
    target.mChangeCodeTv = finder.castView(view, R.id.rb_change_to_scan, "field 'mChangeCodeTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pay_code, "field 'tvPayCode'");
    target.tvPayCode = finder.castView(view, R.id.tv_pay_code, "field 'tvPayCode'");
    view = finder.findRequiredView(source, R.id.tv_code_invalid, "field 'mCodeInvalid'");
    target.mCodeInvalid = finder.castView(view, R.id.tv_code_invalid, "field 'mCodeInvalid'");
    view = finder.findRequiredView(source, R.id.v_loading, "field 'mLoadingView'");
    target.mLoadingView = view;
    // ll_meal_balance gets a listener but no field, which is why unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.ll_meal_balance, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The fields are nulled so the fragment holds no views after its view is gone; the click
    // listeners stay set on the views themselves.
    target.mBgLayout = null;
    target.rlBar = null;
    target.llPaymentTitle = null;
    target.arrowLeft = null;
    target.mTitleTxt = null;
    target.mScanBalanceTxt = null;
    target.mSquareCodeIv = null;
    target.mChangeCodeTv = null;
    target.tvPayCode = null;
    target.mCodeInvalid = null;
    target.mLoadingView = null;
  }
}
