package com.zendero.user.callback;

/**
 * Selects the address with the given id.
 */
public interface AddressSelectCallback {
    void selectAddress(String id);
}
