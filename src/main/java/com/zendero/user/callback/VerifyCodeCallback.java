package com.zendero.user.callback;

/**
 * Loads the user for the given token.
 */
public interface VerifyCodeCallback {
    void loadUser(String token);
}
