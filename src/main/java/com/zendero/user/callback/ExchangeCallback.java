package com.zendero.user.callback;

/**
 * Exchanges the code identified by the id.
 */
public interface ExchangeCallback {
    void exchangeCode(String id);
}
