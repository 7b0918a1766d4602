package com.zendero.user.callback;

/**
 * Loads the reimbursement count for the given token.
 */
public interface ContactCallback {
    void loadReimburseCount(String token);
}
