package com.zendero.user.callback;

/**
 * Deletes the company employee with the given user id.
 */
public interface ExchangeCallback {
    void deleteCompanyEmployee(String userId);
}
