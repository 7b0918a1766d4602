package com.zendero.user.callback;

/**
 * Submits an invoice for an order with title and address.
 */
public interface InvoiceCallback {
    void submitInvoice(String orderId, String title, String person, String address);
}
