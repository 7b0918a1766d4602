package com.zendero.user.view;

/**
 * The order amounts after a coupon was applied or cancelled.
 */
public interface CouponView extends UpdateCouponCallback {
}
