package com.zendero.user.callback;

/**
 * Loads the pay types offered for the order with the given id.
 */
public interface LogoutCallback {
    void loadPayTypesByOrder(String orderId);
}
