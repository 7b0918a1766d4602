package com.zendero.user.callback;

/**
 * Loads one order by the given key (its id or its serial, as the implementer sends it).
 */
public interface ShareCallback {
    void loadOrder(String orderKey);
}
