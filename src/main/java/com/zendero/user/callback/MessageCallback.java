package com.zendero.user.callback;

/**
 * Loads the layout control data for the given token.
 */
public interface MessageCallback {
    void loadControlData(String token);
}
