package com.zendero.user.callback;

/**
 * Loads the company balance for the given token.
 */
public interface AddressSelectCallback {
    void loadCompanyBalance(String token);
}
