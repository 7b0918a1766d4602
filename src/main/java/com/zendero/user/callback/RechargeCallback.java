package com.zendero.user.callback;

/**
 * Changes an application's status, sending its previous status and the new one.
 */
public interface RechargeCallback {
    void updateApplyStatus(String applyId, String beforeStatus, String status);
}
