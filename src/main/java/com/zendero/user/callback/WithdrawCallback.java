package com.zendero.user.callback;

/**
 * Submits a withdrawal amount with its verification codes.
 */
public interface WithdrawCallback {
    void submitWithdraw(String dosage, String receptionCode, String sms_code);
}
