package com.zendero.user.callback;

/**
 * Loads the shop (business) info for the given shop id.
 */
public interface DeleteRecordCallback {
    void loadShop(String shopId, String token);
}
