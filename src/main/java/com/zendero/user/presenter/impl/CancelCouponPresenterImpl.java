package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.user.view.CouponView;

/**
 * Cancels the coupon of an order (empty coupon values); the request is the one of
 * UpdateCouponPresenter.
 */
public class CancelCouponPresenterImpl extends UpdateCouponPresenter {

  public CancelCouponPresenterImpl(Context context, CouponView view) {
    super(context, view);
  }

  /**
   * To cancel, the caller passes empty coupon values; the update request of UpdateCouponPresenter
   * is reused as is.
   */
  public void cancelCoupon(String orderId, String amount, String couponId) {
    onTripleTexts(orderId, amount, couponId);
  }
}
