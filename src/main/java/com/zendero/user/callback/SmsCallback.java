package com.zendero.user.callback;

/**
 * Requests an SMS code for the phone number.
 */
public interface SmsCallback {
    void sendSmsCode(String phone);
}
