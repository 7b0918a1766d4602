package com.zendero.user.callback;

/**
 * Submits a recharge to an account with remarks.
 */
public interface RechargeCallback {
    void submitRecharge(String account, String key, String remarks);
}
