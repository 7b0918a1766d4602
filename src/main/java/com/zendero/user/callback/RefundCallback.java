package com.zendero.user.callback;

/**
 * Saves one invoice field (form key and value) for the given company.
 */
public interface RefundCallback {
    void saveInvoiceInfo(String fieldKey, String fieldValue, String companyId);
}
