package com.zendero.user.callback;

/**
 * Binds an account of the given type.
 */
public interface BindAccountCallback {
    void bindAccount(String account, String type);
}
