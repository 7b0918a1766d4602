package com.zendero.user.callback;

/**
 * Submits a refund for an order with amount and remark.
 */
public interface RefundCallback {
    void submitRefund(String orderId, String amount, String remark);
}
