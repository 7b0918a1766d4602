package com.zendero.user.callback;

/**
 * Loads the company's invoice information (invoice title) for the given token.
 */
public interface ImageCallback {
    void loadCompanyInvoiceInfo(String token);

}
