package com.zendero.user.callback;

/**
 * Changes the password; the old value is passed next to the new one.
 */
public interface ChangePasswordCallback {
    void changePassword(String oldvalue, String password);
}
