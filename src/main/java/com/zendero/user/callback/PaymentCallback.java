package com.zendero.user.callback;

/**
 * Submits payment for an order, with an optional coupon id.
 */
public interface PaymentCallback {
    void submitPayment(String orderId, String organizationId, String receptionCode, String sms_code, String couponId);
}
