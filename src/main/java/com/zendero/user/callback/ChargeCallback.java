package com.zendero.user.callback;

/**
 * Submits a charge with a reception code and SMS code.
 */
public interface ChargeCallback {
    void submitCharge(String receptionCode, String sms_code);
}
