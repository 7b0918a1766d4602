package com.zendero.user.callback;

/**
 * Loads the shop with the given id (whether it takes pay by scan).
 */
public interface SmsCallback {
    void loadShop(String shopId);
}
