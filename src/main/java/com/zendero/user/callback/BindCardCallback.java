/*
 * Declares bindCard, which takes an account and a code as strings.
 */
package com.zendero.user.callback;

public interface BindCardCallback {
    void bindCard(String account, String code);
}
