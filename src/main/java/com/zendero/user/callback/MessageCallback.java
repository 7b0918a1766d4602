package com.zendero.user.callback;

/**
 * Callback that sends a message to a phone number.
 */
public interface MessageCallback {
    void sendMessage(String phone);
}
