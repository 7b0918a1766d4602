package com.zendero.user.callback;

/**
 * Submits a transfer from a user to a beneficiary.
 */
public interface TransferCallback {
    void submitTransfer(String key, String userId, String beneficiary_id);
}
