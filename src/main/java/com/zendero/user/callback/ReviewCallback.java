package com.zendero.user.callback;

/**
 * Submits the payment of an order: bill, order id, pay type and order money.
 */
public interface ReviewCallback {
    void submitOrderPayment(int bill, String orderId, int payTypeId, String orderMoney);

}
