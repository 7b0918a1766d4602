/*
 * Declares loadBudgetCategories, taking a token, a company id and an invoice id.
 */
package com.zendero.user.callback;

public interface QueryRecordCallback {
    void loadBudgetCategories(String token, String companyId, String invoiceId);
}
