package com.zendero.user.callback;

/**
 * Submits an order with a size and month and time strings.
 */
public interface OrderCallback {
    void submitOrder(int size, String starMonth, String currMonth, String lastMonth, String lastUnitTime);
}
