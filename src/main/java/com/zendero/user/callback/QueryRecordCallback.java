package com.zendero.user.callback;

/**
 * Queries a record for a beneficiary.
 */
public interface QueryRecordCallback {
    void queryRecord(String token, String companyId, String invoiceId);
}
