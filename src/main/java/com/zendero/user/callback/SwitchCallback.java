package com.zendero.user.callback;

/**
 * Loads the detail of one bill.
 */
public interface SwitchCallback {
    void loadBillingDetail(String billId, String token);
}
