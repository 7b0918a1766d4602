/*
 * Declares sending an SMS code to a phone and verifying that phone's code.
 */
package com.zendero.user.callback;

public interface PhoneCodeCallback {
    void sendPhoneCode(String phone);

    void verifyPhoneCode(String phone, String code);
}
