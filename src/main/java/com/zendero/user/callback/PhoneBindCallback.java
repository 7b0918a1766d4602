package com.zendero.user.callback;

/**
 * Binds a phone using a reception code and SMS code.
 */
public interface PhoneBindCallback {
    void bindPhone(String receptionCode, String sms_code, String phone);
}
