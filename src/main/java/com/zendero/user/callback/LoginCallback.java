/*
 * Declares login, taking a phone and a password as strings.
 */
package com.zendero.user.callback;

public interface LoginCallback {
    void login(String phone, String password);
}
