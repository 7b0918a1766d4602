/*
 * Declares two password resets: one with only the password, one adding an SMS code.
 */
package com.zendero.user.callback;

public interface ForgetPasswordCallback {
    void resetPassword(String password);

    void resetPasswordWithCode(String password, String sms_code);
}
