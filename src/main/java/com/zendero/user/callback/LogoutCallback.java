package com.zendero.user.callback;

/**
 * Logs out the session for the given token.
 */
public interface LogoutCallback {
    void logout(String token);
}
