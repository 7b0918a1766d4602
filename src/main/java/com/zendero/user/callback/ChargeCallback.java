package com.zendero.user.callback;

/**
 * Loads one page of the applications waiting for the user's audit, of the given type.
 */
public interface ChargeCallback {
    void loadAuditApplies(String pageNum, String type);
}
