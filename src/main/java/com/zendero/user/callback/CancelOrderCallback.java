/*
 * Declares cancelOrder, a single request keyed by an order id string.
 */
package com.zendero.user.callback;

public interface CancelOrderCallback {
    void cancelOrder(String orderId);
}
