package com.zendero.user.callback;

/**
 * Updates (or cancels) the coupon used on an order: posts the order id, the privilege amount and the
 * user's ticket id.
 */
public interface AddCardCallback {
    void updateCoupon(String orderId, String privilegeAmount, String ticketId);
}
