package com.zendero.user.callback;

/**
 * Updates an order's amount: posts the company id, amount, order id and shop id.
 */
public interface InvoiceCallback {
    void updateOrderAmount(String companyId, String amount, String orderId, String shopId);
}
