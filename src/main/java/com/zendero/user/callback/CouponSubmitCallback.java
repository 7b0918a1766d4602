package com.zendero.user.callback;

/**
 * Submits a coupon with organization and code fields.
 */
public interface CouponSubmitCallback {
    void submitCoupon(String organizationId, String receptionCode, String keyword, String sms_code, String org);
}
