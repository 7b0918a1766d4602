package com.zendero.user.callback;

/**
 * Loads the user's apply-order list for a token.
 */
public interface UrlCallback {
    void loadApplyOrders(String token);
}
